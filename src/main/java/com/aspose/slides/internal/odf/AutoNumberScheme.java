/*
 * Maps the auto-numbered bullet scheme names to numbers and back through one shared StringEnumMap,
 * numbering from 1 in list order so that 0 is left for a name outside the list; parse and format
 * keep no state besides the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the auto-numbered bullet type attribute, numbered from 1 in schema order. */
public class AutoNumberScheme
{
    /**
     * The first argument is the number of the first name, so "alphaLcParenBoth" is 1,
     * "arabicPeriod" 9 and the last of the 41 names 41; reordering the list renumbers every later
     * name.
     */
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "alphaLcParenBoth",
            "alphaUcParenBoth",
            "alphaLcParenR",
            "alphaUcParenR",
            "alphaLcPeriod",
            "alphaUcPeriod",
            "arabicParenBoth",
            "arabicParenR",
            "arabicPeriod",
            "arabicPlain",
            "romanLcParenBoth",
            "romanUcParenBoth",
            "romanLcParenR",
            "romanUcParenR",
            "romanLcPeriod",
            "romanUcPeriod",
            "circleNumDbPlain",
            "circleNumWdBlackPlain",
            "circleNumWdWhitePlain",
            "arabicDbPeriod",
            "arabicDbPlain",
            "ea1ChsPeriod",
            "ea1ChsPlain",
            "ea1ChtPeriod",
            "ea1ChtPlain",
            "ea1JpnChsDbPeriod",
            "ea1JpnKorPlain",
            "ea1JpnKorPeriod",
            "arabic1Minus",
            "arabic2Minus",
            "hebrew2Minus",
            "thaiAlphaPeriod",
            "thaiAlphaParenR",
            "thaiAlphaParenBoth",
            "thaiNumPeriod",
            "thaiNumParenR",
            "thaiNumParenBoth",
            "hindiAlphaPeriod",
            "hindiNumPeriod",
            "hindiNumParenR",
            "hindiAlpha1Period"
        }
    );

    /** A value outside the list yields 0. */
    public static byte parse(String value)
    {
        // The largest number, 41, fits in a byte, so the cast loses nothing.
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    /**
     * The inverse of parse for 1 to 41: format(9) gives "arabicPeriod".
     */
    public static String format(byte value)
    {
        return NAMES.nameOf(value);
    }
}
