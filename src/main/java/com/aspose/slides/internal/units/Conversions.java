package com.aspose.slides.internal.units;

/**
 * Numeric conversions used when writing integer-based output formats.
 */
public final class Conversions
{
    private Conversions()
    {
    }

    /** Rounds to the nearest integer, halves to even, as an integer conversion of a float does. */
    public static int toInt(float value)
    {
        return (int) Math.rint(value);
    }

    /** True when the text has a character outside 7-bit ASCII and so needs a Unicode encoding. */
    public static boolean isUnicode(String text)
    {
        if (text == null)
        {
            return false;
        }
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) > 0x7F)
            {
                return true;
            }
        }
        return false;
    }
}
