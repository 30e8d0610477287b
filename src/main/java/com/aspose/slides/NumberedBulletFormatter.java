package com.aspose.slides;

/**
 * Writes the number of a numbered bullet in its numbering style. The style codes are those the
 * list import gives (ListStyleConverter.getNumberingCode): 0 "a.", 1 "A.", 2 "1)", 3 "1." (the
 * default), 4 "(i)", 5 "i)", 6 "i.", 7 "I.", 8 "(a)", 9 "a)", 10 "(A)", 11 "A)", 12 "(1)",
 * 14 "(I)", 15 "I)" and 28 "1". Any other code is written as 3 is.
 */
final class NumberedBulletFormatter
{
    private static final int ARABIC = 0;
    private static final int ALPHA_LOWER = 1;
    private static final int ALPHA_UPPER = 2;
    private static final int ROMAN_LOWER = 3;
    private static final int ROMAN_UPPER = 4;

    private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
    private static final String[] ROMAN_DIGITS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

    private NumberedBulletFormatter()
    {
    }

    static String format(int number, byte style)
    {
        switch (style)
        {
            case 0: return write(number, ALPHA_LOWER, "", ".");
            case 1: return write(number, ALPHA_UPPER, "", ".");
            case 2: return write(number, ARABIC, "", ")");
            case 4: return write(number, ROMAN_LOWER, "(", ")");
            case 5: return write(number, ROMAN_LOWER, "", ")");
            case 6: return write(number, ROMAN_LOWER, "", ".");
            case 7: return write(number, ROMAN_UPPER, "", ".");
            case 8: return write(number, ALPHA_LOWER, "(", ")");
            case 9: return write(number, ALPHA_LOWER, "", ")");
            case 10: return write(number, ALPHA_UPPER, "(", ")");
            case 11: return write(number, ALPHA_UPPER, "", ")");
            case 12: return write(number, ARABIC, "(", ")");
            case 14: return write(number, ROMAN_UPPER, "(", ")");
            case 15: return write(number, ROMAN_UPPER, "", ")");
            case 28: return write(number, ARABIC, "", "");
            default: return write(number, ARABIC, "", ".");
        }
    }

    private static String write(int number, int kind, String prefix, String suffix)
    {
        String digits;
        switch (kind)
        {
            case ALPHA_LOWER:
                digits = alpha(number).toLowerCase(java.util.Locale.ROOT);
                break;
            case ALPHA_UPPER:
                digits = alpha(number);
                break;
            case ROMAN_LOWER:
                digits = roman(number).toLowerCase(java.util.Locale.ROOT);
                break;
            case ROMAN_UPPER:
                digits = roman(number);
                break;
            default:
                digits = Integer.toString(number);
                break;
        }
        return prefix + digits + suffix;
    }

    /**
     * A, B, ... Z, then AA, BB, ... ZZ, AAA and so on, as list numbering repeats the letter. A
     * number below 1 is written in digits.
     */
    private static String alpha(int number)
    {
        if (number < 1)
            return Integer.toString(number);
        char letter = (char) ('A' + (number - 1) % 26);
        int repeat = (number - 1) / 26 + 1;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < repeat; i++)
            text.append(letter);
        return text.toString();
    }

    /**
     * Roman numerals for 1 to 3999; other numbers are written in digits.
     */
    private static String roman(int number)
    {
        if (number < 1 || number > 3999)
            return Integer.toString(number);
        StringBuilder text = new StringBuilder();
        int rest = number;
        for (int i = 0; i < ROMAN_VALUES.length; i++)
        {
            while (rest >= ROMAN_VALUES[i])
            {
                text.append(ROMAN_DIGITS[i]);
                rest -= ROMAN_VALUES[i];
            }
        }
        return text.toString();
    }
}
