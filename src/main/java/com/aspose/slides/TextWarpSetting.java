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
    final ByteValue do__4 = new ByteValue();

    TextWarpSetting()
    {
    }

    /**
     * Copies the other instance's value, set or not.
     */
    final void do__10(TextWarpSetting source)
    {
        do__4.if__5(source.do__4.getValue());
    }

    final boolean if__6(TextWarpSetting other)
    {
        return other != null && do__4.getValue() == other.do__4.getValue();
    }

    /**
     * Back to unset.
     */
    final void try__4()
    {
        do__4.if__5(ByteValue.UNSET);
    }

    static final class ByteValue
    {
        static final byte UNSET = (byte)0xFF;

        private byte value = UNSET;

        final byte getValue()
        {
            return this.value;
        }

        final void if__5(byte value)
        {
            this.value = value;
        }
    }
}
