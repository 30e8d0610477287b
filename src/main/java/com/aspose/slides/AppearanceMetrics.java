package com.aspose.slides;

/**
 * The appearance of a font as its PANOSE classification: ten digits (family kind, serif style,
 * weight, proportion, contrast, stroke variation, arm style, letterform, midline, x-height). A
 * digit 0 means "any", so metrics with all digits 0 are empty and say nothing of the font.
 */
class AppearanceMetrics
{
    private final byte[] digits;

    /**
     * Empty metrics: every digit is "any".
     */
    AppearanceMetrics()
    {
        this(new byte[10]);
    }

    /**
     * Metrics of the given PANOSE digits; missing digits count as "any", extra ones are ignored.
     */
    AppearanceMetrics(byte[] panose)
    {
        digits = new byte[10];
        System.arraycopy(panose, 0, digits, 0, Math.min(panose.length, digits.length));
    }

    /**
     * True when every digit is "any".
     */
    final boolean isEmpty()
    {
        for (byte digit : digits)
        {
            if (digit != 0)
                return false;
        }
        return true;
    }

    /**
     * True when each digit equals the other's, or either of the two is "any".
     */
    final boolean matches(AppearanceMetrics other)
    {
        for (int i = 0; i < digits.length; i++)
        {
            if (digits[i] != 0 && other.digits[i] != 0 && digits[i] != other.digits[i])
                return false;
        }
        return true;
    }
}
