/*
 * Gives Java strings .NET string behavior through static methods that keep no state. Values become
 * text through toString, which sends doubles and floats through netNumber for .NET-style numbers.
 * concat, join and format all build on it, and format parses placeholders and hands each argument
 * and its specifier to formatValue. Comparison and search methods take StringComparison codes as
 * shorts, and trimming and character splitting share the isTrimmed test. Most of the similarly
 * named methods forward to one implementation.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * .NET string operations over Java strings: composite formatting with {0}-style placeholders,
 * concatenation where null counts as empty and values print the .NET way (True/False, 1 not 1.0),
 * substring with (start, length), StringComparison modes, split options. Other helper classes of
 * this package reach the same methods by extending this one.
 */
public class StringUtil {
    public static final String EMPTY = "";
    /** The name given where no particular name applies, such as a length with no axis: the empty string. */
    public static final String defaultName = EMPTY;
    public static final String Empty = "";
    public static final String empty = "";
    public static final String NULL_STRING = null;
    public static final String NONE = "none";
    public static final String WhiteSpace = " ";

    /** StringComparison values. */
    public static final short CURRENT_CULTURE = 0;
    /**
     * Only the three ignore-case codes change behavior in isIgnoreCase; culture and ordinal codes
     * differ only in compare(String, String, short), where ordinal codes compare code units and
     * culture codes use the root collator.
     */
    public static final short CURRENT_CULTURE_IGNORE_CASE = 1;
    public static final short INVARIANT_CULTURE = 2;
    public static final short INVARIANT_CULTURE_IGNORE_CASE = 3;
    public static final short ORDINAL = 4;
    public static final short ORDINAL_IGNORE_CASE = 5;

    /** StringSplitOptions.RemoveEmptyEntries. */
    public static final int REMOVE_EMPTY_ENTRIES = 1;

    /**
     * Protected so other classes can extend it to reach these statics.
     */
    protected StringUtil() {
    }

    // ---- text of values ----

    /** The .NET text of a value: "" for null, True/False, numbers without a needless ".0". */
    public static String toString(Object value) {
        // Null becomes empty text, so concat and format treat null arguments as "" instead of the
        // word null.
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        // Doubles and floats take the .NET text, so 1.0 prints as "1" and 1e-5 as "1E-05".
        if (value instanceof Double) {
            return doubleToString((Double) value);
        }
        if (value instanceof Float) {
            return floatToString((Float) value);
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        // A char array prints its characters rather than the array's identity text.
        if (value instanceof char[]) {
            return new String((char[]) value);
        }
        // Integers and other objects use their own toString.
        return value.toString();
    }

    public static String toString(boolean value) {
        return value ? "True" : "False";
    }

    /** The shortest text that reads back as the same double, in .NET style (1E-05, 1E+20, NaN, Infinity). */
    public static String doubleToString(double value) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        // Zero is handled apart because BigDecimal has no negative zero; 1 / -0.0 is negative
        // infinity, so negative zero prints as "-0".
        if (value == 0) {
            return (1 / value < 0) ? "-0" : "0";
        }
        // Starting from Double.toString gives the shortest decimal that reads back as the same
        // double, e.g. 0.1 rather than its full binary expansion.
        return netNumber(new BigDecimal(Double.toString(value)));
    }

    public static String floatToString(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        if (value == 0) {
            return (1 / value < 0) ? "-0" : "0";
        }
        // Float.toString is used rather than widening to double, so 0.1f prints as 0.1.
        return netNumber(new BigDecimal(Float.toString(value)));
    }

    private static String netNumber(BigDecimal d) {
        return netNumber(d, 15);
    }

    private static String netNumber(BigDecimal d, int limit) {
        // Stripping trailing zeros makes 100.0 print as "100" and keeps zeros out of the mantissa
        // digits in scientific form.
        d = d.stripTrailingZeros();
        // The exponent is the power of ten of the leading digit: for 123.45, precision 5 and scale
        // 2 give 2; for 0.00001, precision 1 and scale 5 give -5.
        int exponent = d.precision() - d.scale() - 1;
        // Plain text is used from 1E-04 up to just under 1E+limit; 0.0001 stays plain while
        // 0.00001 becomes 1E-05, and with limit 15 the value 1e15 becomes 1E+15.
        if (exponent > -5 && exponent < limit) {
            return d.toPlainString();
        }
        // The unscaled digits without sign form the mantissa: 12345 at exponent 4 becomes 1.2345.
        String digits = d.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (d.signum() < 0) {
            sb.append('-');
        }
        sb.append(digits.charAt(0));
        if (digits.length() > 1) {
            sb.append('.').append(digits, 1, digits.length());
        }
        sb.append('E').append(exponent < 0 ? '-' : '+');
        int e = Math.abs(exponent);
        // The exponent has at least two digits, as in E-05 or E+20.
        if (e < 10) {
            sb.append('0');
        }
        sb.append(e);
        return sb.toString();
    }

    public static String asString(Object value) {
        // Acts as a checked cast: anything that is not a String, including null, yields null.
        return value instanceof String ? (String) value : null;
    }

    // ---- concatenation ----

    public static String concat(Object... values) {
        // A null array gives empty text; null items inside it add nothing because toString maps
        // them to empty.
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            sb.append(toString(v));
        }
        return sb.toString();
    }

    /**
     * Each item goes through the same toString as the array form.
     */
    public static String concat(Iterable<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            sb.append(toString(v));
        }
        return sb.toString();
    }

    public static String concatAll(Object... values) {
        return concat(values);
    }

    public static String concatObjects(Object... values) {
        return concat(values);
    }

    public static String concatStrings(Object... values) {
        return concat(values);
    }

    public static String concatValues(Object... values) {
        return concat(values);
    }

    public static String concatParts(Object... values) {
        return concat(values);
    }

    public static String concatPair(Object a, Object b) {
        return concat(a, b);
    }

    public static String concat3(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concatenate(Object... values) {
        return concat(values);
    }

    public static String concatNumber(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatWithChar(Object a, Object b) {
        return concat(a, b);
    }

    public static String combine(Object... values) {
        return concat(values);
    }

    public static String append(Object a, Object b) {
        return concat(a, b);
    }

    public static String appendChar(Object a, char c) {
        // The char is boxed to a Character, whose text is the character itself.
        return concat(a, c);
    }

    public static String join(String separator, Object... values) {
        // Unlike concat, a null array is an error here; a null separator acts as empty, and one
        // item gives no separator: join(", ", "a", "b") gives "a, b".
        if (values == null) {
            throw new ArgumentNullException("value");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator == null ? "" : separator);
            }
            sb.append(toString(values[i]));
        }
        return sb.toString();
    }

    public static String join(String separator, Iterable<?> values) {
        StringBuilder sb = new StringBuilder();
        // first suppresses the separator before the first item only.
        boolean first = true;
        for (Object v : values) {
            if (!first) {
                sb.append(separator == null ? "" : separator);
            }
            first = false;
            sb.append(toString(v));
        }
        return sb.toString();
    }

    public static String join(char separator, Object... values) {
        return join(String.valueOf(separator), values);
    }

    public static String joinWith(Object a, char separator, Object b) {
        // Puts the separator between the two values: joinWith("x", ';', 2) gives "x;2".
        return concat(a, separator, b);
    }

    // ---- composite formatting ----

    /**
     * .NET composite formatting: {index[,alignment][:format]} items, {{ and }} for braces. A
     * missing argument throws FormatException.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        // A null args array is read as one null argument, so "{0}" formats to empty text rather
        // than failing.
        if (args == null) {
            args = new Object[] {null};
        }
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int i = 0;
        int n = format.length();
        while (i < n) {
            char c = format.charAt(i);
            if (c == '{') {
                // A doubled opening brace is an escaped literal brace and starts no item.
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // The item ends at the first closing brace, so a format specifier inside an item
                // cannot contain one.
                int close = format.indexOf('}', i);
                if (close < 0) {
                    throw new FormatException("Input string was not in a correct format.");
                }
                String item = format.substring(i + 1, close);
                String fmt = null;
                // The colon is split off before the comma, so a comma inside the specifier, as in
                // {0:#,##0}, is not read as an alignment.
                int colon = item.indexOf(':');
                if (colon >= 0) {
                    fmt = item.substring(colon + 1);
                    item = item.substring(0, colon);
                }
                int alignment = 0;
                int comma = item.indexOf(',');
                try {
                    if (comma >= 0) {
                        // The alignment is the field width: positive pads on the left, negative on
                        // the right; with 42, {0,5} gives "   42" and {0,-5} gives "42   ".
                        alignment = Integer.parseInt(item.substring(comma + 1).trim());
                        item = item.substring(0, comma);
                    }
                    int index = Integer.parseInt(item.trim());
                    // Index 2 with two arguments is out of range and fails, as does a negative
                    // index.
                    if (index < 0 || index >= args.length) {
                        throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                    }
                    String text = formatValue(args[index], fmt);
                    // Text already as wide as the field or wider is neither padded nor cut.
                    int pad = Math.abs(alignment) - text.length();
                    if (pad > 0 && alignment > 0) {
                        sb.append(repeat(' ', pad));
                    }
                    sb.append(text);
                    if (pad > 0 && alignment < 0) {
                        sb.append(repeat(' ', pad));
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric index or alignment surfaces as FormatException rather than
                    // NumberFormatException.
                    throw new FormatException("Input string was not in a correct format.");
                }
                i = close + 1;
            } else if (c == '}') {
                // A doubled closing brace yields one brace; a lone closing brace is also copied as
                // text rather than rejected.
                if (i + 1 < n && format.charAt(i + 1) == '}') {
                    i++;
                }
                sb.append('}');
                i++;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /** Formats one value with a .NET format string (D, X, F, N, E, G, P, R or a custom pattern). */
    public static String formatValue(Object value, String format) {
        // Null prints as empty text whatever the format.
        if (value == null) {
            return "";
        }
        if (format != null && format.length() > 0) {
            // With a specifier, types that format themselves go first and get a null provider.
            if (value instanceof IConvertibleNumber) {
                return ((IConvertibleNumber) value).toString(format, null);
            }
            if (value instanceof ConvertTarget) {
                return ((ConvertTarget) value).toString(format, null);
            }
            if (value instanceof Guid) {
                return ((Guid) value).toString(format);
            }
        }
        // Without a specifier, and for any value that is not a Number, the plain .NET text is
        // used.
        if (format == null || format.length() == 0 || !(value instanceof Number)) {
            return toString(value);
        }
        Number number = (Number) value;
        boolean integral = value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte
                || value instanceof java.math.BigInteger;
        // The letter's case is ignored in choosing the kind but still decides the case of X and E
        // output.
        char spec = Character.toUpperCase(format.charAt(0));
        String rest = format.substring(1);
        // A specifier is standard only when one of these letters is followed by at most two
        // digits; anything else, such as 0.00 or N123, goes to the custom pattern path.
        boolean standard = rest.length() <= 2 && rest.chars().allMatch(Character::isDigit) && "DXFNEGPR".indexOf(spec) >= 0;
        if (!standard) {
            return formatCustom(number, format);
        }
        // No digits gives -1, meaning each kind's own default precision.
        int precision = rest.length() == 0 ? -1 : Integer.parseInt(rest);
        switch (spec) {
            case 'D': {
                // D accepts only integral types; -5 with D3 gives -005, the zeros going after the
                // sign.
                if (!integral) {
                    throw new FormatException("Format specifier was invalid.");
                }
                long v = number.longValue();
                String digits = Long.toString(Math.abs(v));
                while (digits.length() < precision) {
                    digits = "0" + digits;
                }
                return v < 0 ? "-" + digits : digits;
            }
            case 'X': {
                if (!integral) {
                    throw new FormatException("Format specifier was invalid.");
                }
                String hex;
                // Masks keep the value to its own width, so byte -1 gives ff and short -1 gives
                // ffff, while int and long use two's complement at 32 and 64 bits.
                if (value instanceof Byte) {
                    hex = Integer.toHexString(number.byteValue() & 0xFF);
                } else if (value instanceof Short) {
                    hex = Integer.toHexString(number.shortValue() & 0xFFFF);
                } else if (value instanceof Integer) {
                    hex = Integer.toHexString(number.intValue());
                } else {
                    hex = Long.toHexString(number.longValue());
                }
                while (hex.length() < precision) {
                    hex = "0" + hex;
                }
                // Upper-case X gives upper-case digits: 255 with X4 gives 00FF, with x gives ff.
                return format.charAt(0) == 'X' ? hex.toUpperCase(Locale.ROOT) : hex;
            }
            case 'F':
            case 'N': {
                // F and N default to two decimals and round halves to even on the decimal text:
                // 2.345 with F2 gives 2.34, 2.355 gives 2.36.
                int digits = precision < 0 ? 2 : precision;
                BigDecimal d = toBigDecimal(number).setScale(digits, java.math.RoundingMode.HALF_EVEN);
                if (spec == 'F') {
                    return d.toPlainString();
                }
                // N adds comma grouping with root-locale symbols: 1234.5 with N1 gives 1,234.5.
                DecimalFormat df = new DecimalFormat(digits == 0 ? "#,##0" : "#,##0." + repeat('0', digits),
                        DecimalFormatSymbols.getInstance(Locale.ROOT));
                return df.format(d);
            }
            case 'E': {
                int digits = precision < 0 ? 6 : precision;
                // Java gives at least a two-digit exponent, e.g. 1.234500E+03 for 1234.5; the
                // exponent is re-padded to three digits, giving 1.234500E+003.
                String s = String.format(Locale.ROOT, "%." + digits + "E", number.doubleValue());
                int e = s.indexOf('E');
                String mantissa = s.substring(0, e);
                int exp = Integer.parseInt(s.substring(e + 1));
                String expText = Integer.toString(Math.abs(exp));
                while (expText.length() < 3) {
                    expText = "0" + expText;
                }
                return mantissa + (format.charAt(0) == 'e' ? "e" : "E") + (exp < 0 ? "-" : "+") + expText;
            }
            case 'P': {
                int digits = precision < 0 ? 2 : precision;
                // P scales by 100 before rounding: 0.1234 with P1 gives 12.3 %, with a space
                // before the sign.
                BigDecimal d = toBigDecimal(number).movePointRight(2).setScale(digits, java.math.RoundingMode.HALF_EVEN);
                DecimalFormat df = new DecimalFormat(digits == 0 ? "#,##0" : "#,##0." + repeat('0', digits),
                        DecimalFormatSymbols.getInstance(Locale.ROOT));
                return df.format(d) + " %";
            }
            default: {
                // G and R land here; a precision on a non-integral value keeps that many
                // significant digits and switches to exponent form once the exponent reaches the
                // precision: 12345.678 with G3 gives 1.23E+04, 0.12345 with G3 gives 0.123.
                if (precision > 0 && !integral) {
                    BigDecimal d = toBigDecimal(number).round(new java.math.MathContext(precision));
                    return netNumber(d, precision);
                }
                // Integral values and specifiers without digits fall back to the plain .NET text.
                return toString(value);
            }
        }
    }

    private static BigDecimal toBigDecimal(Number number) {
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        }
        // Doubles and floats go through their shortest text so 0.1 is exact as a decimal; other
        // numbers go through their long value.
        if (number instanceof Double || number instanceof Float) {
            return new BigDecimal(number.toString());
        }
        return BigDecimal.valueOf(number.longValue());
    }

    /** Custom numeric patterns such as 0.00, #,##0.##, 00 or 0%. */
    private static String formatCustom(Number number, String format) {
        try {
            DecimalFormat df = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ROOT));
            // Custom patterns round halves up, unlike F and N: 2.345 with 0.00 gives 2.35.
            df.setRoundingMode(java.math.RoundingMode.HALF_UP);
            return df.format(toBigDecimal(number));
        } catch (IllegalArgumentException e) {
            // A pattern that DecimalFormat rejects comes back as the result text itself.
            return format;
        }
    }

    // ---- comparison ----

    public static boolean areEqual(String a, String b) {
        // Two nulls are equal; null never equals a string.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsString(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalNames(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalName(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean namesEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean stringEquals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean eq(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equals(String a, String b, short comparison) {
        if (a == null || b == null) {
            return a == b;
        }
        // All three ignore-case codes use equalsIgnoreCase; the other codes compare exactly.
        return isIgnoreCase(comparison) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean equalsWithComparison(String a, String b, short comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return equals(a, b, ORDINAL_IGNORE_CASE);
    }

    public static boolean equalsIgnoreCase(String a, String b, short comparison) {
        return equals(a, b, comparison);
    }

    private static boolean isIgnoreCase(int comparison) {
        return comparison == CURRENT_CULTURE_IGNORE_CASE || comparison == INVARIANT_CULTURE_IGNORE_CASE
                || comparison == ORDINAL_IGNORE_CASE;
    }

    /**
     * Compares two strings in the invariant culture's collation (so "a" sorts before "B");
     * null sorts first. The result is -1, 0 or 1.
     */
    public static int compare(String a, String b) {
        return compare(a, b, false);
    }

    public static int compare(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        // Root-locale collation orders letters alphabetically across case; TERTIARY strength tells
        // case apart, while SECONDARY ignores case but not accents.
        java.text.Collator collator = java.text.Collator.getInstance(Locale.ROOT);
        collator.setStrength(ignoreCase ? java.text.Collator.SECONDARY : java.text.Collator.TERTIARY);
        int r = Integer.signum(collator.compare(a, b));
        // Texts the collation cannot tell apart still differ unless they are the same text.
        return r != 0 || ignoreCase ? r : Integer.signum(a.compareTo(b));
    }

    public static int compare(String a, String b, short comparison) {
        // Ordinal codes compare UTF-16 code units of the root upper-case forms, so "a" against "B"
        // gives 1 ordinally and -1 ignoring case; culture codes go to the collator.
        if (comparison == ORDINAL || comparison == ORDINAL_IGNORE_CASE) {
            boolean upper = comparison == ORDINAL_IGNORE_CASE;
            String x = upper && a != null ? a.toUpperCase(Locale.ROOT) : a;
            String y = upper && b != null ? b.toUpperCase(Locale.ROOT) : b;
            return Integer.signum(compareOrdinal(x, y));
        }
        return compare(a, b, isIgnoreCase(comparison));
    }

    /** Compares length characters of a from indexA with b from indexB. */
    public static int compare(String a, int indexA, String b, int indexB, int length) {
        if (a == null || b == null) {
            return compare(a, b);
        }
        // Each range is clipped to its string's end: with "abcd" from 1 and "xbcz" from 1 over 2
        // characters, both give "bc", so the result is 0.
        String sa = a.substring(Math.min(indexA, a.length()), Math.min(a.length(), indexA + length));
        String sb = b.substring(Math.min(indexB, b.length()), Math.min(b.length(), indexB + length));
        return compare(sa, sb);
    }

    public static int compareOrdinal(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        // Compares UTF-16 code units, with null first.
        return a.compareTo(b);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean isNullOrWhiteSpace(String s) {
        // Empty text counts as white space, since the loop finds nothing to reject.
        return s == null || isWhite(s);
    }

    private static boolean isWhite(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!CharUtil.isWhiteSpace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean startsWith(String s, String prefix, short comparison) {
        // regionMatches returns false when the prefix is longer than the text, so the length
        // causes no exception.
        return isIgnoreCase(comparison) ? s.regionMatches(true, 0, prefix, 0, prefix.length()) : s.startsWith(prefix);
    }

    public static boolean startsWithOrdinal(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }

    public static boolean endsWith(String s, String suffix, short comparison) {
        // A suffix longer than the text gives a negative offset, which regionMatches answers with
        // false.
        return isIgnoreCase(comparison) ? s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length())
                : s.endsWith(suffix);
    }

    public static boolean contains(String s, String value) {
        if (value == null) {
            // A null value fails with ArgumentNullException rather than Java's
            // NullPointerException.
            throw new ArgumentNullException("value");
        }
        return s.contains(value);
    }

    /** Whether the text contains any of the values. */
    public static boolean containsAny(String s, String[] values) {
        // Null entries are skipped; an empty array gives false.
        for (String v : values) {
            if (v != null && s.contains(v)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(String s, char value) {
        return s.indexOf(value) >= 0;
    }

    /** Whether the text parses as a number. */
    public static boolean isNumericText(String s) {
        if (isNullOrEmpty(s)) {
            return false;
        }
        try {
            // Java parsing rules apply after trimming, so texts such as NaN, Infinity and 1e5
            // count as numeric.
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- search ----

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOf(String s, char c, int start) {
        // start may equal the length, which finds nothing instead of failing.
        checkStart(s, start);
        return s.indexOf(c, start);
    }

    public static int indexOf(String s, String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return s.indexOf(value);
    }

    public static int indexOf(String s, String value, int start) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        checkStart(s, start);
        return s.indexOf(value, start);
    }

    public static int indexOf(String s, String value, short comparison) {
        // When ignoring case, both texts are upper-cased with the root locale before searching.
        return isIgnoreCase(comparison) ? s.toUpperCase(Locale.ROOT).indexOf(value.toUpperCase(Locale.ROOT)) : s.indexOf(value);
    }

    private static void checkStart(String s, int start) {
        // Any start from 0 to the length inclusive passes.
        if (start < 0 || start > s.length()) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOfChar(String s, char c, int start) {
        return indexOf(s, c, start);
    }

    public static int indexOfCharFrom(String s, char c, int start) {
        return indexOf(s, c, start);
    }

    public static int indexOfString(String s, String value) {
        return indexOf(s, value);
    }

    public static int indexOfString(String s, String value, int start) {
        return indexOf(s, value, start);
    }

    public static int indexOfAny(String s, char[] chars) {
        // Positions are scanned left to right, so the earliest match wins whatever the order of
        // chars: "abc" with {c, b} gives 1.
        for (int i = 0; i < s.length(); i++) {
            for (char c : chars) {
                if (s.charAt(i) == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, char c) {
        return s.lastIndexOf(c);
    }

    public static int lastIndexOf(String s, String value) {
        return s.lastIndexOf(value);
    }

    public static int lastIndexOf(String s, char c, int start) {
        // Searches backward from start.
        return s.lastIndexOf(c, start);
    }

    public static int lastIndexOfChar(String s, char c) {
        return s.lastIndexOf(c);
    }

    // ---- pieces ----

    /** The rest of s from start. */
    public static String substring(String s, int start) {
        // A start equal to the length gives empty text.
        if (start < 0 || start > s.length()) {
            throw new ArgumentOutOfRangeException("startIndex", "startIndex cannot be larger than length of string.");
        }
        return s.substring(start);
    }

    /** length characters of s from start (the .NET Substring(start, length)). */
    public static String substring(String s, int start, int length) {
        // Testing start against length minus count avoids overflow of start + length; "hello" from
        // 1 for 3 gives "ell".
        if (start < 0 || length < 0 || start > s.length() - length) {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : "startIndex", "Index and length must refer to a location within the string.");
        }
        return s.substring(start, start + length);
    }

    public static String substringFrom(String s, int start) {
        return substring(s, start);
    }

    /** The first length characters of s. */
    public static String truncate(String s, int length) {
        return substring(s, 0, length);
    }

    public static String remove(String s, int start) {
        // Keeps the first start characters; a negative start or one past the end throws
        // ArgumentOutOfRangeException.
        return substring(s, 0, start);
    }

    public static String remove(String s, int start, int count) {
        // "abcdef" from 1 removing 2 gives "adef"; the range test is arranged like substring's to
        // avoid overflow.
        if (start < 0 || count < 0 || start > s.length() - count) {
            throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex", "Index and count must refer to a location within the string.");
        }
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String removeRange(String s, int start, int count) {
        return remove(s, start, count);
    }

    public static String insert(String s, int index, String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // An index equal to the length appends value at the end.
        if (index < 0 || index > s.length()) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.");
        }
        return s.substring(0, index) + value + s.substring(index);
    }

    /** s without the given ending, when it ends with it. */
    public static String trimSuffix(String s, String suffix) {
        // An empty suffix matches everything and leaves the text unchanged: "file.txt" less ".txt"
        // gives "file".
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    public static String replace(String s, String oldValue, String newValue) {
        if (oldValue == null) {
            throw new ArgumentNullException("oldValue");
        }
        if (oldValue.length() == 0) {
            throw new com.aspose.slides.exceptions.ArgumentException("String cannot be of zero length.", "oldValue");
        }
        // Every non-overlapping match is replaced left to right, and a null newValue deletes
        // matches: "aaa" with "aa" to "b" gives "ba".
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChars(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChar(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceLineEndings(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceString(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    public static String reverse(String s) {
        // StringBuilder.reverse keeps surrogate pairs together.
        return new StringBuilder(s).reverse().toString();
    }

    // ---- trimming (.NET trims white space in the Unicode sense) ----

    private static boolean isTrimmed(char c, char[] chars) {
        // No characters given means CharUtil's white-space test; otherwise only the listed
        // characters match. trim, trimStart, trimEnd and both char split methods share this test.
        if (chars == null || chars.length == 0) {
            return CharUtil.isWhiteSpace(c);
        }
        for (char t : chars) {
            if (t == c) {
                return true;
            }
        }
        return false;
    }

    public static String trim(String s) {
        // The cast picks the varargs overload with a null set, meaning white space.
        return trim(s, (char[]) null);
    }

    public static String trim(String s, char... chars) {
        int start = 0;
        int end = s.length();
        while (start < end && isTrimmed(s.charAt(start), chars)) {
            start++;
        }
        // Stopping at start means text made only of trimmed characters becomes empty:
        // trim("--a-b--", '-') gives "a-b".
        while (end > start && isTrimmed(s.charAt(end - 1), chars)) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String trimChars(String s, char... chars) {
        return trim(s, chars);
    }

    public static String trimStart(String s, char... chars) {
        int start = 0;
        while (start < s.length() && isTrimmed(s.charAt(start), chars)) {
            start++;
        }
        return s.substring(start);
    }

    public static String trimEnd(String s, char... chars) {
        int end = s.length();
        // Only the end is cut; leading characters stay.
        while (end > 0 && isTrimmed(s.charAt(end - 1), chars)) {
            end--;
        }
        return s.substring(0, end);
    }

    // ---- splitting ----

    public static String[] split(String s, char... separators) {
        // Passing options 0 keeps empty entries.
        return split(s, separators, 0);
    }

    /** Splits at any of the characters (white space when none are given). */
    public static String[] split(String s, char[] separators, int options) {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        // Each separator character ends a part, so adjacent separators give empty parts: "a,,b" at
        // ',' gives a, empty, b, or a and b with REMOVE_EMPTY_ENTRIES.
        for (int i = 0; i < s.length(); i++) {
            if (isTrimmed(s.charAt(i), separators)) {
                addPart(parts, s.substring(start, i), options);
                start = i + 1;
            }
        }
        // The tail after the last separator is always offered, so empty input gives one empty
        // part, or none when empties are removed.
        addPart(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    public static String[] split(String s, char separator, int options) {
        return split(s, new char[] {separator}, options);
    }

    /** Splits at any of the strings, the first listed winning where several match at one place. */
    public static String[] split(String s, String[] separators, int options) {
        if (separators == null || separators.length == 0) {
            // A null or empty separator list splits at white space instead.
            return split(s, (char[]) null, options);
        }
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            String hit = null;
            for (String sep : separators) {
                // Null and empty separators never match, so a list of only those leaves the text
                // whole; with "a" listed before "ab", "xaby" gives x and by.
                if (sep != null && sep.length() > 0 && s.startsWith(sep, i)) {
                    hit = sep;
                    break;
                }
            }
            if (hit != null) {
                addPart(parts, s.substring(start, i), options);
                // Skipping the whole separator means matches never overlap.
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        addPart(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    private static void addPart(ArrayList<String> parts, String part, int options) {
        // An empty part is dropped only when the RemoveEmptyEntries bit is set in options.
        if ((options & REMOVE_EMPTY_ENTRIES) == 0 || part.length() > 0) {
            parts.add(part);
        }
    }

    public static String[] splitByChar(String s, char separator) {
        return split(s, separator);
    }

    public static String[] splitChar(String s, char separator) {
        return split(s, separator);
    }

    public static String[] splitWithOptions(String s, String[] separators, int options) {
        return split(s, separators, options);
    }

    // ---- case ----

    public static String toUpper(String s) {
        // All case methods use Locale.ROOT, so results do not depend on the default locale.
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toUpperCase(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toUpperInvariant(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    public static String toLower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String toLowerInvariant(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    /** The upper-case form used when comparing texts without regard to case. */
    public static String normalize(String s) {
        // Null passes through as null.
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }

    // ---- chars ----

    public static char[] toCharArray(String s) {
        return s.toCharArray();
    }

    public static char[] toChars(String s) {
        return s.toCharArray();
    }

    public static String fromChars(char[] chars) {
        // A null array gives empty text rather than failing.
        return chars == null ? "" : new String(chars);
    }

    public static String fromCharRange(char[] chars, int start, int length) {
        return new String(chars, start, length);
    }

    public static String newString(char[] chars, int start, int length) {
        return new String(chars, start, length);
    }

    public static String newString(char[] chars) {
        return fromChars(chars);
    }

    public static String newString(String s) {
        // Returns the same instance, not a copy.
        return s;
    }

    public static String newString(char c, int count) {
        return repeat(c, count);
    }

    /** count copies of c (the .NET new String(c, count)). */
    public static String repeat(char c, int count) {
        // A count of 0 gives empty text.
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
        }
        char[] chars = new char[count];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }

    public static String fromChar(char c, int count) {
        return repeat(c, count);
    }

    /** Whether two float arrays have the same length and items (null only equals null). */
    public static boolean arraysEqual(float[] a, float[] b) {
        // Arrays.equals compares floats by bit pattern, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        return java.util.Arrays.equals(a, b);
    }

    /** Reads UTF-16LE characters up to and including a terminating zero character. */
    public static String readString(com.aspose.slides.internal.io.ImageDataReader reader) {
        StringBuilder sb = new StringBuilder();
        char c;
        // The terminating zero is consumed from the reader but not added to the text.
        while ((c = (char) reader.readUInt16()) != 0) {
            sb.append(c);
        }
        return sb.toString();
    }

    /** The text of single-byte characters, one char per byte. */
    public static String fromBytes(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }

    /**
     * Splits path data into tokens: every letter except an exponent mark is a token of its own,
     * numbers are split at white space, commas, a sign that does not follow an exponent mark, and
     * a second decimal point ("M10-5.5.5" gives M, 10, -5.5, .5).
     */
    public static String[] splitTokens(String text) {
        ArrayList<String> tokens = new ArrayList<String>();
        // Null text gives no tokens.
        if (text == null) {
            return new String[0];
        }
        StringBuilder current = new StringBuilder();
        // seenDot records a decimal point in the current token, so a second one starts a new
        // token.
        boolean seenDot = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean inNumber = current.length() > 0;
            char last = inNumber ? current.charAt(current.length() - 1) : ' ';
            // An e or E right after a digit of a number is an exponent mark and stays in the
            // number; anywhere else it is a letter token.
            boolean exponentMark = (c == 'e' || c == 'E') && inNumber && Character.isDigit(last);
            if (Character.isWhitespace(c) || c == ',') {
                seenDot = flushToken(tokens, current);
            } else if (Character.isLetter(c) && !exponentMark) {
                seenDot = flushToken(tokens, current);
                tokens.add(String.valueOf(c));
            } else if ((c == '-' || c == '+') && last != 'e' && last != 'E') {
                seenDot = flushToken(tokens, current);
                current.append(c);
            } else if (c == '.' && seenDot) {
                // The new token begins with this dot, so seenDot stays true for it.
                flushToken(tokens, current);
                current.append(c);
                seenDot = true;
            } else {
                if (c == '.') {
                    seenDot = true;
                }
                current.append(c);
            }
        }
        flushToken(tokens, current);
        return tokens.toArray(new String[0]);
    }

    private static boolean flushToken(ArrayList<String> tokens, StringBuilder current) {
        if (current.length() > 0) {
            tokens.add(current.toString());
            current.setLength(0);
        }
        // Always false, so callers can reset seenDot with the same call that closes a token.
        return false;
    }
}
