/*
 * Parses integer text into a long by trimming, reading hex or a sign, thousands and zero
 * fractions, then checking a caller-given [min, max] in BigInteger so oversized text fails instead
 * of wrapping. The integer parse, parseHex and int tryParse overloads all go through parseInteger
 * with a fixed range and the type name used in the overflow message. Text output either prints
 * plain digits with Long.toString, ignoring any provider or culture argument, or passes a format
 * string to StringUtil.formatValue.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

import java.math.BigInteger;

/**
 * Integer text and hashing with .NET meaning: parsing under NumberStyles flags (white space,
 * sign, thousands, hex) with OverflowException outside the target range, formatting with .NET
 * format strings (D4, X8, ...), and Int32/Int64/Boolean.GetHashCode. Other helper classes of this
 * package reach these by extending this one.
 */
public class IntegerUtil {
    /** NumberStyles.Integer. */
    public static final int INTEGER_STYLE = 7;
    /**
     * NumberStyles.AllowHexSpecifier; when set, parseInteger reads the whole text as hex digits
     * and never looks at the sign, thousands or decimal flags.
     */
    public static final int ALLOW_HEX_SPECIFIER = 512;

    protected IntegerUtil() {
    }

    // ---- parsing ----

    /** Parses under NumberStyles flags and checks the range [min, max]. */
    public static long parseInteger(String s, int styles, NumberStyles provider, long min, long max, String typeName) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        String t = s;
        // White space is stripped only under the matching flags; without them " 5" fails the digit
        // check.
        if ((styles & FloatChecks.ALLOW_LEADING_WHITE) != 0) {
            t = StringUtil.trimStart(t);
        }
        if ((styles & FloatChecks.ALLOW_TRAILING_WHITE) != 0) {
            t = StringUtil.trimEnd(t);
        }
        BigInteger value;
        if ((styles & ALLOW_HEX_SPECIFIER) != 0) {
            if (!t.matches("[0-9A-Fa-f]+")) {
                throw new FormatException("Input string was not in a correct format.");
            }
            // The hex digits are read as an unsigned magnitude first; no sign or 0x prefix is
            // accepted.
            value = new BigInteger(t, 16);
            // Hex text gives the bits of the type, so FFFFFFFF is -1 for a signed 32-bit type.
            if (min < 0) {
                // The width is inferred from max: Long.MAX_VALUE gives 64, Integer.MAX_VALUE 32,
                // Short.MAX_VALUE 16, and any other max 8.
                int bits = max == Long.MAX_VALUE ? 64 : max == Integer.MAX_VALUE ? 32 : max == Short.MAX_VALUE ? 16 : 8;
                // More significant bits than the width is overflow: for Int32, "1FFFFFFFF" has 33
                // bits and fails.
                if (value.bitLength() > bits) {
                    throw new OverflowException("Value was either too large or too small for " + typeName + ".");
                }
                if (value.testBit(bits - 1)) {
                    // A set top bit means a negative two's-complement value: for 32 bits, FFFFFFFF
                    // is 4294967295, and subtracting 2^32 gives -1.
                    value = value.subtract(BigInteger.ONE.shiftLeft(bits));
                }
            }
        } else {
            boolean negative = false;
            // At most one leading sign character is taken, and only under the leading-sign flag;
            // "-0" parses as 0.
            if ((styles & FloatChecks.ALLOW_LEADING_SIGN) != 0 && (t.startsWith("-") || t.startsWith("+"))) {
                negative = t.charAt(0) == '-';
                t = t.substring(1);
            }
            if ((styles & FloatChecks.ALLOW_THOUSANDS) != 0) {
                // Every comma is dropped wherever it stands, so "1,2,3" reads as 123; group sizes
                // are not checked.
                t = t.replace(",", "");
            }
            if ((styles & FloatChecks.ALLOW_DECIMAL_POINT) != 0 && t.indexOf('.') >= 0) {
                String fraction = t.substring(t.indexOf('.') + 1);
                // A fraction passes only when all its digits are zero: "12.00" gives 12, while
                // "12.5" raises OverflowException rather than FormatException.
                if (!fraction.matches("0*")) {
                    throw new OverflowException("Value was either too large or too small for " + typeName + ".");
                }
                // Only a zero fraction reaches this step, and it is cut away; ".0" leaves empty
                // text, which then fails the digit check.
                t = t.substring(0, t.indexOf('.'));
            }
            // At least one ASCII digit is required and nothing else may remain, so "", "-" or "1
            // 2" fail here.
            if (!t.matches("[0-9]+")) {
                throw new FormatException("Input string was not in a correct format.");
            }
            value = new BigInteger(t);
            if (negative) {
                value = value.negate();
            }
        }
        // The bounds are compared in BigInteger, so text beyond long, such as twenty nines for
        // Int64, raises OverflowException instead of wrapping; the upper bound is tested only when
        // max is non-negative.
        if (value.compareTo(BigInteger.valueOf(min)) < 0 || max >= 0 && value.compareTo(BigInteger.valueOf(max)) > 0) {
            throw new OverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return value.longValue();
    }

    public static int parse(String s) {
        return (int) parseInteger(s, INTEGER_STYLE, null, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    public static int parseInteger(String s) {
        return parse(s);
    }

    public static long parse(String s, int styles) {
        return parseInteger(s, styles, null, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    public static long parseHex(String s, int styles) {
        // min is 0, so the two's-complement step is skipped: "FFFFFFFF" gives 4294967295, not -1,
        // and more than 32 bits overflows.
        return parseInteger(s, styles | ALLOW_HEX_SPECIFIER, null, 0, 0xFFFFFFFFL, "a UInt32");
    }

    public static boolean tryParse(String s, int[] result) {
        try {
            // Any RuntimeException from parse becomes false with result[0] set to 0, so callers
            // see 0 on failure.
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParseInt(String s, int[] result) {
        return tryParse(s, result);
    }

    /** The number, or 0 for null or text that is not an Int32. */
    public static int stringToIntDefault(String s) {
        int[] result = new int[1];
        return s != null && tryParse(s, result) ? result[0] : 0;
    }

    // ---- text ----

    public static String toString(long value) {
        return Long.toString(value);
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static String toText(long value) {
        return Long.toString(value);
    }

    public static String toCultureString(long value) {
        return Long.toString(value);
    }

    public static String toCultureString(long value, NumberStyles provider) {
        return Long.toString(value);
    }

    public static String toCultureText(long value, NumberStyles provider) {
        return Long.toString(value);
    }

    public static String toCultureText(long value, java.util.Locale culture) {
        return Long.toString(value);
    }

    public static String toInvariantString(long value) {
        return Long.toString(value);
    }

    public static String valueOf(long value) {
        return Long.toString(value);
    }

    public static String convert(long value) {
        return Long.toString(value);
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    public static String format(long value, NumberStyles provider) {
        return Long.toString(value);
    }

    /** An int in a .NET format such as D4, X8 or x. */
    public static String format(int value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static String format(long value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static String format(int value, String format, NumberStyles provider) {
        return StringUtil.formatValue(value, format);
    }

    public static String formatHex(long value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static String toFormatted(double value, NumberStyles provider) {
        return StringUtil.doubleToString(value);
    }

    /** The unsigned value of a byte. */
    public static int toInt(byte value) {
        // Masking drops the sign extension: (byte) -1 gives 255, not -1.
        return value & 0xFF;
    }

    /** The name of an enumeration value (see EnumNames). */
    public static String toEnumName(Class<?> enumType, long value) {
        return EnumNames.getName(enumType, value);
    }

    public static int hashOf(long value) {
        return getHashCode(value);
    }

    public static int hashOf(boolean value) {
        return value ? 1 : 0;
    }

    public static Array wrap(int[] values) {
        return Array.wrap(values);
    }

    /** Sorts the wrapped array in ascending order. */
    public static void sort(Array array) {
        // The element type picks the sort: int, long and double arrays sort numerically, and any
        // other array is sorted as Object[] by natural order.
        Object data = Array.toJavaArray(array);
        if (data instanceof int[]) {
            java.util.Arrays.sort((int[]) data);
        } else if (data instanceof long[]) {
            java.util.Arrays.sort((long[]) data);
        } else if (data instanceof double[]) {
            java.util.Arrays.sort((double[]) data);
        } else {
            java.util.Arrays.sort((Object[]) data);
        }
    }

    // ---- comparison and hashing ----

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int getHashCode(int value) {
        return value;
    }

    public static int getHashCode(long value) {
        // The low and high 32-bit halves are XORed: -1L gives 0, and 1L << 32 gives 0 ^ 1 = 1.
        return (int) value ^ (int) (value >> 32);
    }

    public static int getHashCode(boolean value) {
        return value ? 1 : 0;
    }

    public static int hashCodeOf(long value) {
        return getHashCode(value);
    }

    public static int hashCodeOf(boolean value) {
        return value ? 1 : 0;
    }

    public static int hash(long value) {
        return getHashCode(value);
    }

    public static int hash(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean areEqual(boolean a, boolean b) {
        return a == b;
    }

    public static boolean toValue(Boolean value) {
        return value != null && value;
    }

    /** Boolean.TryParse: "true"/"false" in any case, white space allowed around. */
    public static boolean tryParse(String s, boolean[] result) {
        // result[0] is cleared first so each false return leaves it false, including for null.
        result[0] = false;
        if (s == null) {
            return false;
        }
        // trim strips leading and trailing characters up to U+0020, so " TRUE\n" parses.
        String t = s.trim();
        if (t.equalsIgnoreCase("true")) {
            result[0] = true;
            return true;
        }
        // "false" reports success with result[0] still false; any other text fails.
        return t.equalsIgnoreCase("false");
    }
}
