/*
 * Turns culture-specific number text into Java float syntax and hands it to Float.parseFloat.
 * After trimming, a whole-text match of the culture's NaN or infinity symbol returns directly.
 * Otherwise a culture sign, digits, group separators and one decimal separator are copied as '-',
 * digits and '.', followed by an optional ASCII exponent. Leftover text or a missing digit throws
 * FormatException.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.globalization.StringUtils;

/**
 * Parses number text the way the .NET Single.Parse does with the default styles (Float and
 * AllowThousands): surrounding white space, a leading sign, group separators in the integer
 * part, the culture's decimal separator and an exponent; also the culture's NaN and infinity
 * symbols.
 */
public final class ValueParser {
    private ValueParser() {
    }

    /** The value of {@code s} as a float, boxed; throws FormatException for text that is no number. */
    public static Float parseSingle(String s, StringUtils culture) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // A null culture means the invariant number format.
        NumberFormatInfo info = culture == null ? NumberFormatInfo.getInvariantInfo() : culture.getNumberFormat();
        String text = s.trim();
        if (text.equals(info.getNaNSymbol())) {
            return Float.NaN;
        }
        if (text.equals(info.getPositiveInfinitySymbol())) {
            return Float.POSITIVE_INFINITY;
        }
        if (text.equals(info.getNegativeInfinitySymbol())) {
            return Float.NEGATIVE_INFINITY;
        }
        String decimal = info.getNumberDecimalSeparator();
        String group = info.getNumberGroupSeparator();
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        int n = text.length();
        // The negative sign is tested first, and at most one sign is taken.
        if (text.startsWith(info.getNegativeSign())) {
            out.append('-');
            i += info.getNegativeSign().length();
        } else if (text.startsWith(info.getPositiveSign())) {
            i += info.getPositiveSign().length();
        }
        int digits = 0;
        boolean inFraction = false;
        while (i < n) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                out.append(c);
                digits++;
                i++;
            } else if (!inFraction && text.startsWith(decimal, i)) {
                out.append('.');
                inFraction = true;
                i += decimal.length();
            } else if (!inFraction && digits > 0 && group.length() > 0 && text.startsWith(group, i)) {
                i += group.length();
            } else {
                break;
            }
        }
        // A digit on either side of the separator is enough: ".5" and "5." parse, while "." alone
        // throws.
        if (digits == 0) {
            throw new FormatException("Input string was not in a correct format.");
        }
        // The exponent letter and its sign are ASCII whatever the culture; "1e" with no exponent
        // digits throws.
        if (i < n && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            out.append('E');
            i++;
            if (i < n && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
                out.append(text.charAt(i));
                i++;
            }
            int expDigits = 0;
            while (i < n && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                out.append(text.charAt(i));
                i++;
                expDigits++;
            }
            if (expDigits == 0) {
                throw new FormatException("Input string was not in a correct format.");
            }
        }
        // Trailing text such as "12abc" throws.
        if (i != n) {
            throw new FormatException("Input string was not in a correct format.");
        }
        // parseFloat rounds to the nearest float, and an out-of-range exponent such as "1e40"
        // gives infinity.
        return Float.parseFloat(out.toString());
    }
}
