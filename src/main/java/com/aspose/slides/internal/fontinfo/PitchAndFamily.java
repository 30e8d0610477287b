package com.aspose.slides.internal.fontinfo;

/**
 * Splits the LOGFONT pitch-and-family byte: the low two bits are the pitch (0 default, 1 fixed,
 * 2 variable), the high four bits the family index (1 roman, 2 swiss, 3 modern, 4 script,
 * 5 decorative; 0 don't care).
 */
public final class PitchAndFamily
{
    private final int value;

    public PitchAndFamily(byte value)
    {
        this.value = value & 0xFF;
    }

    public int getPitch()
    {
        return value & 0x03;
    }

    public int getFamily()
    {
        return (value >> 4) & 0x0F;
    }
}
