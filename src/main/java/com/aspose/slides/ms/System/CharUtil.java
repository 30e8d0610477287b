/*
 * Maps char tests onto java.lang.Character so they give the .NET answers: most methods forward to
 * one Character call. isPunctuation reads its answer from getUnicodeCategory, isLetterOrDigit
 * combines isLetter and isDigit, and toCodePoint validates both halves before combining them.
 * Every method is static and keeps no state.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * .NET char tests and conversions: white space includes the no-break and next-line characters,
 * punctuation means the Unicode P* categories, and {@link #getUnicodeCategory(char)} returns the
 * .NET UnicodeCategory number. Other helper classes reach these by extending this one.
 */
public class CharUtil {
    protected CharUtil() {
    }

    /**
     * Only the decimal-digit category counts, so a superscript two (other number) or a Roman
     * numeral (letter number) gives false.
     */
    public static boolean isDigit(char c) {
        return Character.getType(c) == Character.DECIMAL_DIGIT_NUMBER;
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isLetterOrDigit(char c) {
        return isLetter(c) || isDigit(c);
    }

    /**
     * isUpper and isUpperCase give the same answer; both names are kept for callers.
     */
    public static boolean isUpper(char c) {
        return Character.isUpperCase(c);
    }

    public static boolean isUpperCase(char c) {
        return Character.isUpperCase(c);
    }

    public static boolean isLower(char c) {
        return Character.isLowerCase(c);
    }

    public static boolean isWhiteSpace(char c) {
        // The range covers tab, line feed, vertical tab, form feed and carriage return;
        // isSpaceChar adds the space, line and paragraph separators, which include the no-break
        // space; U+0085 is a control character that neither test covers.
        return (c >= '\t' && c <= '\r') || Character.isSpaceChar(c) || c == '\u0085';
    }

    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }

    public static boolean isPunctuation(char c) {
        // Categories 18 to 24 are the seven punctuation kinds, connector through other, in the
        // numbering below, so reordering that switch would change this test.
        int t = getUnicodeCategory(c);
        return t >= 18 && t <= 24;
    }

    public static boolean isBasicLatin(char c) {
        return c < 0x80;
    }

    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    public static boolean isSurrogatePair(String s, int index) {
        // A negative index returns false before the string is read; index + 1 must also fall
        // inside the string, so a high surrogate in the last position gives false.
        return index >= 0 && index + 1 < s.length() && Character.isHighSurrogate(s.charAt(index))
                && Character.isLowSurrogate(s.charAt(index + 1));
    }

    public static int toCodePoint(char high, char low) {
        // Both halves are checked here because Character.toCodePoint does not validate its
        // arguments and would return a meaningless number.
        if (!Character.isHighSurrogate(high)) {
            throw new ArgumentOutOfRangeException("highSurrogate", "A valid high surrogate character is between 0xd800 and 0xdbff, inclusive.");
        }
        if (!Character.isLowSurrogate(low)) {
            throw new ArgumentOutOfRangeException("lowSurrogate", "A valid low surrogate character is between 0xdc00 and 0xdfff, inclusive.");
        }
        // Example: high 0xD83D and low 0xDE00 give (0x3D shifted left 10) + 0x200 + 0x10000 =
        // 0x1F600.
        return Character.toCodePoint(high, low);
    }

    public static int convertToUtf32(char high, char low) {
        return toCodePoint(high, low);
    }

    public static String codePointToString(int codePoint) {
        // Character.toChars gives one char for a code point in the Basic Multilingual Plane and a
        // surrogate pair above it; an invalid code point throws IllegalArgumentException.
        return new String(Character.toChars(codePoint));
    }

    /**
     * The mapping is one char to one char, so a letter whose upper case needs two chars, such as
     * the German sharp s, comes back unchanged.
     */
    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }

    public static String toString(char c) {
        return String.valueOf(c);
    }

    public static Character toCharObject(char c) {
        return c;
    }

    public static String toStringValue(char c) {
        return String.valueOf(c);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    /** The bidirectional class of the character (Character.getDirectionality). */
    public static byte getDirection(char c) {
        // The result uses Java's directionality constants; an undefined character gives -1.
        return Character.getDirectionality(c);
    }

    /** The .NET UnicodeCategory number of the character. */
    public static int getUnicodeCategory(char c) {
        // Java and .NET number the general categories in different orders, so each Java constant
        // is mapped by hand: 'A' gives 0 and '!' (other punctuation) gives 24.
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER: return 0;
            case Character.LOWERCASE_LETTER: return 1;
            case Character.TITLECASE_LETTER: return 2;
            case Character.MODIFIER_LETTER: return 3;
            case Character.OTHER_LETTER: return 4;
            case Character.NON_SPACING_MARK: return 5;
            case Character.COMBINING_SPACING_MARK: return 6;
            case Character.ENCLOSING_MARK: return 7;
            case Character.DECIMAL_DIGIT_NUMBER: return 8;
            case Character.LETTER_NUMBER: return 9;
            case Character.OTHER_NUMBER: return 10;
            case Character.SPACE_SEPARATOR: return 11;
            case Character.LINE_SEPARATOR: return 12;
            case Character.PARAGRAPH_SEPARATOR: return 13;
            case Character.CONTROL: return 14;
            case Character.FORMAT: return 15;
            case Character.SURROGATE: return 16;
            case Character.PRIVATE_USE: return 17;
            case Character.CONNECTOR_PUNCTUATION: return 18;
            case Character.DASH_PUNCTUATION: return 19;
            case Character.START_PUNCTUATION: return 20;
            case Character.END_PUNCTUATION: return 21;
            case Character.INITIAL_QUOTE_PUNCTUATION: return 22;
            case Character.FINAL_QUOTE_PUNCTUATION: return 23;
            case Character.OTHER_PUNCTUATION: return 24;
            case Character.MATH_SYMBOL: return 25;
            case Character.CURRENCY_SYMBOL: return 26;
            case Character.MODIFIER_SYMBOL: return 27;
            case Character.OTHER_SYMBOL: return 28;
            // The only Java type not listed above is UNASSIGNED, which becomes 29.
            default: return 29;
        }
    }
}
