package com.aspose.slides.internal.glyphs;

/**
 * Symbol fonts map their characters into the private-use page U+F000..U+F0FF; these codes stand
 * for the single-byte code in their low byte.
 */
public final class CharCodeMapper
{
    private CharCodeMapper()
    {
    }

    public static boolean isAlternateCode(int code)
    {
        return (code & 0xFF00) == 0xF000;
    }

    /** The single-byte code an alternate code stands for, e.g. 0xF041 gives 0x41. */
    public static int getBaseCode(int code)
    {
        return code & 0xFF;
    }

    /** The private-use code for a single-byte code, e.g. 0x41 gives 0xF041. */
    public static int getAlternateCode(int code)
    {
        return 0xF000 | (code & 0xFF);
    }
}
