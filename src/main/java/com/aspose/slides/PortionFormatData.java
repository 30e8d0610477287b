package com.aspose.slides;

/**
 * Flag bits of a portion format that the effective data takes as a whole (see
 * PortionFormatEffectiveDataImpl.flags): bit 0 marks text flagged as a spelling or grammar error.
 * No flag is set on a new format.
 */
final class PortionFormatData
{
    /**
     * Bit of the spelling or grammar error mark.
     */
    static final long ERROR = 1;

    private long flags;

    final long getFlags()
    {
        return this.flags;
    }

    final boolean isSet(long flag)
    {
        return (this.flags & flag) != 0;
    }

    /**
     * Sets or clears flag; true when the bits changed.
     */
    final boolean setFlag(long flag, boolean value)
    {
        long newFlags = value ? this.flags | flag : this.flags & ~flag;
        boolean changed = newFlags != this.flags;
        this.flags = newFlags;
        return changed;
    }

    final void copyFrom(PortionFormatData source)
    {
        this.flags = source.flags;
    }
}
