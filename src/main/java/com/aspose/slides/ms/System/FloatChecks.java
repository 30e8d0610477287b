/*
 * Helpers that test, hash, print and parse float and double values. Text goes out through
 * StringUtil, and every provider argument is ignored. Parsing runs parse, then tryParse, which
 * strips white space, then a sign or parentheses, then thousands commas, before DIGITS and
 * Double.parseDouble see the text. compare and getHashCode keep NaN and the two zeros consistent,
 * so these values act as map keys and sort keys. The class holds no state, and its constructor is
 * protected so that alias subclasses can inherit the static methods.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

import java.util.regex.Pattern;

/**
 * float/double helpers with .NET meaning: invariant text (1 not 1.0, NaN, Infinity), hash codes
 * like Single/Double.GetHashCode, parsing under NumberStyles flags, and NaN ordered below every
 * number in comparisons. Culture arguments are accepted and the invariant culture is used. Other
 * helper classes of this package reach the same methods by extending this one.
 */
public class FloatChecks {
    /** NumberStyles flags. */
    public static final int ALLOW_LEADING_WHITE = 1;
    /**
     * The flags are bits that callers OR together; FLOAT_AND_THOUSANDS below is 1+2+4+32+64+128 =
     * 231.
     */
    public static final int ALLOW_TRAILING_WHITE = 2;
    public static final int ALLOW_LEADING_SIGN = 4;
    public static final int ALLOW_TRAILING_SIGN = 8;
    public static final int ALLOW_PARENTHESES = 16;
    public static final int ALLOW_DECIMAL_POINT = 32;
    public static final int ALLOW_THOUSANDS = 64;
    public static final int ALLOW_EXPONENT = 128;
    public static final int ALLOW_CURRENCY_SYMBOL = 256;
    /** NumberStyles.Float | NumberStyles.AllowThousands, the default for double parsing. */
    public static final int FLOAT_AND_THOUSANDS = 231;

    /**
     * Matches an unsigned number such as "12", "12.", "12.5" or ".5", with an optional exponent as
     * in "1.5e-3". Signs, parentheses and commas must already be gone.
     */
    private static final Pattern DIGITS = Pattern.compile("(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    /**
     * Protected rather than private so that FloatUtil, Floats and the other alias classes can
     * extend this class.
     */
    protected FloatChecks() {
    }

    // ---- tests ----

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }

    public static boolean isNaN(float value) {
        return Float.isNaN(value);
    }

    /**
     * isUndefined, isInvalid and isUnset are further names for the NaN test.
     */
    public static boolean isUndefined(double value) {
        return Double.isNaN(value);
    }

    public static boolean isInvalid(double value) {
        return Double.isNaN(value);
    }

    public static boolean isUnset(double value) {
        return Double.isNaN(value);
    }

    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isInfinity(double value) {
        return Double.isInfinite(value);
    }

    public static boolean isZero(double value) {
        return value == 0;
    }

    /**
     * Plain ==: a NaN never equals itself, and -0.0 equals 0.0.
     */
    public static boolean isEqual(double a, double b) {
        return a == b;
    }

    /** .NET CompareTo order: NaN first, then -Infinity .. +Infinity; -0 equals 0. */
    public static int compare(double a, double b) {
        // Any comparison with NaN is false, so NaN falls through to the last line. For example,
        // compare(NaN, 1.0) returns -1, compare(NaN, NaN) returns 0, and compare(-0.0, 0.0)
        // returns 0 through ==.
        if (a < b) {
            return -1;
        }
        if (a > b) {
            return 1;
        }
        if (a == b) {
            return 0;
        }
        return Double.isNaN(a) ? (Double.isNaN(b) ? 0 : -1) : 1;
    }

    // ---- hashing ----

    /** Single.GetHashCode: the bits, with every NaN and both zeros hashing alike. */
    public static int getHashCode(float value) {
        // Every NaN bit pattern maps to the hash of the one canonical NaN, so equal-looking NaNs
        // hash alike.
        if (Float.isNaN(value)) {
            return Float.floatToIntBits(Float.NaN);
        }
        // -0.0f == 0 is true, so both zeros hash to 0 even though their raw bits differ.
        if (value == 0) {
            return 0;
        }
        return Float.floatToRawIntBits(value);
    }

    /** Double.GetHashCode: low and high halves of the bits combined. */
    public static int getHashCode(double value) {
        if (Double.isNaN(value)) {
            value = Double.NaN;
        } else if (value == 0) {
            return 0;
        }
        // XOR folds the 64 bits into 32. For 1.0 the bits are 0x3FF0000000000000: the low half is
        // 0 and the high half is 0x3FF00000, so the hash is 1072693248. The sign of the shift
        // doesn't matter, because the cast keeps only the low 32 bits.
        long bits = Double.doubleToLongBits(value);
        return (int) bits ^ (int) (bits >> 32);
    }

    /**
     * hash, hashCodeOf and hashOf are further names for getHashCode.
     */
    public static int hash(float value) {
        return getHashCode(value);
    }

    public static int hash(double value) {
        return getHashCode(value);
    }

    public static int hashCodeOf(float value) {
        return getHashCode(value);
    }

    public static int hashCodeOf(double value) {
        return getHashCode(value);
    }

    public static int hashOf(float value) {
        return getHashCode(value);
    }

    // ---- text ----

    public static String toString(float value) {
        // All text overloads below hand off to StringUtil; the provider overloads ignore their
        // argument, so the output is always the invariant form.
        return StringUtil.floatToString(value);
    }

    public static String toString(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String toString(float value, Object provider) {
        return StringUtil.floatToString(value);
    }

    public static String toString(double value, Object provider) {
        return StringUtil.doubleToString(value);
    }

    public static String toString(double value, String format) {
        return StringUtil.formatValue(value, format);
    }

    public static String format(float value) {
        return StringUtil.floatToString(value);
    }

    public static String format(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String format(float value, Object provider) {
        return StringUtil.floatToString(value);
    }

    public static String format(double value, Object provider) {
        return StringUtil.doubleToString(value);
    }

    public static String format(Object value) {
        return StringUtil.toString(value);
    }

    public static String formatFloat(float value) {
        return StringUtil.floatToString(value);
    }

    public static String formatFloat(float value, Object provider) {
        return StringUtil.floatToString(value);
    }

    public static String formatValue(float value) {
        return StringUtil.floatToString(value);
    }

    public static String formatValue(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String formatValue(Object value) {
        return StringUtil.toString(value);
    }

    public static String toStringValue(float value) {
        return StringUtil.floatToString(value);
    }

    public static String toStringValue(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String toInvariantString(float value) {
        return StringUtil.floatToString(value);
    }

    public static String toInvariantString(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String toText(float value) {
        return StringUtil.floatToString(value);
    }

    public static String toCssNumber(float value) {
        return StringUtil.floatToString(value);
    }

    public static String toCssNumber(double value) {
        return StringUtil.doubleToString(value);
    }

    public static String floatToString(float value) {
        return StringUtil.floatToString(value);
    }

    // ---- parsing ----

    public static double parse(String s) {
        // The default styles are 231: leading and trailing white space, a leading sign, a decimal
        // point, an exponent and thousands commas.
        return parse(s, FLOAT_AND_THOUSANDS, null);
    }

    public static double parse(String s, Object provider) {
        return parse(s, FLOAT_AND_THOUSANDS, provider);
    }

    /** Parses invariant-culture text under NumberStyles flags; bad text throws FormatException. */
    public static double parse(String s, int styles, Object provider) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // A one-element array carries the value out of tryParse.
        double[] result = new double[1];
        if (!tryParse(s, styles, provider, result)) {
            throw new FormatException("Input string was not in a correct format.");
        }
        return result[0];
    }

    public static boolean tryParse(String s, double[] result) {
        return tryParse(s, FLOAT_AND_THOUSANDS, null, result);
    }

    public static boolean tryParse(String s, int styles, Object provider, double[] result) {
        // The result is zeroed first, so that every false return leaves 0 behind.
        result[0] = 0;
        if (s == null) {
            return false;
        }
        String t = s;
        if ((styles & ALLOW_LEADING_WHITE) != 0) {
            t = StringUtil.trimStart(t);
        }
        if ((styles & ALLOW_TRAILING_WHITE) != 0) {
            t = StringUtil.trimEnd(t);
        }
        boolean negative = false;
        // Only one sign form is applied, tried in the order parentheses, leading, trailing. "(5)"
        // gives -5. "(-5)" fails later because "-5" doesn't match DIGITS. The length test keeps
        // "()" from being taken as a sign.
        if ((styles & ALLOW_PARENTHESES) != 0 && t.startsWith("(") && t.endsWith(")") && t.length() > 2) {
            negative = true;
            t = t.substring(1, t.length() - 1);
        } else if ((styles & ALLOW_LEADING_SIGN) != 0 && (t.startsWith("-") || t.startsWith("+"))) {
            negative = t.charAt(0) == '-';
            t = t.substring(1);
        } else if ((styles & ALLOW_TRAILING_SIGN) != 0 && (t.endsWith("-") || t.endsWith("+"))) {
            negative = t.charAt(t.length() - 1) == '-';
            t = t.substring(0, t.length() - 1);
        }
        // These tests are exact and case-sensitive, and they run before the decimal and exponent
        // checks. So "-Infinity" gives negative infinity under the sign flag, and "-NaN" still
        // gives NaN.
        if (t.equals("Infinity") || t.equals("\u221E")) {
            result[0] = negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            return true;
        }
        if (t.equals("NaN")) {
            result[0] = Double.NaN;
            return true;
        }
        // Commas are removed from the integer part only. "1,234.5" becomes "1234.5" and ",5" is
        // rejected. A comma after the point is kept, so the DIGITS match rejects the text.
        if ((styles & ALLOW_THOUSANDS) != 0) {
            int dot = t.indexOf('.');
            String intPart = dot < 0 ? t : t.substring(0, dot);
            if (intPart.startsWith(",")) {
                return false;
            }
            t = intPart.replace(",", "") + (dot < 0 ? "" : t.substring(dot));
        }
        if (!DIGITS.matcher(t).matches()) {
            return false;
        }
        // The point and exponent flags are checked only after the shape matches, so without
        // ALLOW_DECIMAL_POINT "1.5" returns false.
        if ((styles & ALLOW_DECIMAL_POINT) == 0 && t.indexOf('.') >= 0) {
            return false;
        }
        if ((styles & ALLOW_EXPONENT) == 0 && (t.indexOf('e') >= 0 || t.indexOf('E') >= 0)) {
            return false;
        }
        // Double.parseDouble returns Infinity for too-large text such as "1e999", so double
        // parsing never reports overflow.
        double value = Double.parseDouble(t);
        // The sign is applied after parsing, so "-0" yields -0.0.
        result[0] = negative ? -value : value;
        return true;
    }

    public static boolean tryParseDouble(String s, int styles, Object provider, double[] result) {
        return tryParse(s, styles, provider, result);
    }

    /** Parses a float; a value outside the float range throws OverflowException. */
    public static float parseFloat(String s, int styles, Object provider) {
        // Overflow means a finite double that becomes infinite as a float. "1e39" throws,
        // "Infinity" doesn't, and "1e-50" quietly becomes 0.0f.
        double d = parse(s, styles, provider);
        float f = (float) d;
        if (Float.isInfinite(f) && !Double.isInfinite(d)) {
            throw new OverflowException("Value was either too large or too small for a Single.");
        }
        return f;
    }

    /**
     * The Java cast truncates toward zero (2.9 gives 2, -2.9 gives -2), turns NaN into 0 and
     * clamps out-of-range values to Integer.MIN_VALUE or MAX_VALUE.
     */
    public static int toInt32(double value) {
        return (int) value;
    }
}
