package com.aspose.slides;

/**
 * The text warp setting of a text frame's effective data: one byte value, 0xFF while unset, loaded
 * from the frame, copied, compared and reset by TextFrameFormatEffectiveData like its other byte
 * settings.
 */
class TextWarpSetting
{
    /**
     * The stored byte value.
     */
    final ByteValue warp = new ByteValue();

    TextWarpSetting()
    {
    }

    /**
     * Copies the other instance's value, set or not.
     */
    final void copyFrom(TextWarpSetting source)
    {
        warp.setValue(source.warp.getValue());
    }

    final boolean hasSameValue(TextWarpSetting other)
    {
        return other != null && warp.getValue() == other.warp.getValue();
    }

    /**
     * Back to unset.
     */
    final void reset()
    {
        warp.setValue(ByteValue.UNSET);
    }

    static final class ByteValue
    {
        static final byte UNSET = (byte)0xFF;

        private byte value = UNSET;

        final byte getValue()
        {
            return this.value;
        }

        final void setValue(byte value)
        {
            this.value = value;
        }
    }
}
