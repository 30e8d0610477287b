package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.OverflowException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * .NET Math semantics: Round rounds half to even unless the away-from-zero mode (1) is given,
 * Round with digits rounds the decimal value, Sign gives -1/0/1 and fails on NaN. Other helper
 * classes of this package reach the same functions by extending this one.
 */
public class MathUtil {
    /** MidpointRounding values. */
    public static final short TO_EVEN = 0;
    public static final short AWAY_FROM_ZERO = 1;

    protected MathUtil() {
    }

    // ---- rounding ----

    public static double round(double value) {
        return Math.rint(value);
    }

    /** A float rounded half to even, as an int. */
    public static int round(float value) {
        return (int) Math.rint(value);
    }

    public static double round(double value, short mode) {
        return mode == AWAY_FROM_ZERO ? roundAwayFromZero(value) : Math.rint(value);
    }

    /** Rounds a midpoint away from zero, judging the fraction exactly (as .NET does). */
    private static double roundAwayFromZero(double value) {
        double whole = truncate(value);
        double fraction = value - whole;
        if (Math.abs(fraction) >= 0.5) {
            whole += Math.signum(fraction);
        }
        return whole;
    }

    public static double round(double value, int digits) {
        return round(value, digits, TO_EVEN);
    }

    /**
     * value rounded to a number of fractional digits (0..15) the .NET way: the value is scaled by
     * 10^digits, rounded, and scaled back, so 2.675 (really 2.67499...) gives 2.67. More than 15
     * digits (a chart axis unit of 1E-20 has 20) rounds the decimal form of the value instead.
     */
    public static double round(double value, int digits, short mode) {
        if (digits > 15 && !Double.isNaN(value) && !Double.isInfinite(value)) {
            return BigDecimal.valueOf(value).setScale(digits, mode == AWAY_FROM_ZERO ? RoundingMode.HALF_UP : RoundingMode.HALF_EVEN).doubleValue();
        }
        if (digits < 0 || digits > 15) {
            throw new ArgumentOutOfRangeException("digits", "Rounding digits must be between 0 and 15, inclusive.");
        }
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) >= 1e16) {
            return value;
        }
        double power = Math.pow(10, digits);
        double scaled = value * power;
        scaled = mode == AWAY_FROM_ZERO ? roundAwayFromZero(scaled) : Math.rint(scaled);
        return scaled / power;
    }

    public static Decimal round(Decimal value, short mode) {
        return new Decimal(value.toBigDecimal().setScale(0, mode == AWAY_FROM_ZERO ? RoundingMode.HALF_UP : RoundingMode.HALF_EVEN));
    }

    public static Decimal round(Decimal value, int digits, short mode) {
        return Decimal.round(value, digits, mode);
    }

    public static double roundValue(double value) {
        return round(value);
    }

    /** The same as round: a gap between axis values rounded half to even to a whole number. */
    public static double roundToStep(double value) {
        return round(value);
    }

    public static double roundNearest(double value) {
        return round(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.rint(value);
    }

    public static double roundDigits(double value, int digits) {
        return round(value, digits);
    }

    public static double roundTo(double value, int digits) {
        return round(value, digits);
    }

    public static double roundToScale(double value, int digits) {
        return round(value, digits);
    }

    public static double roundToDigits(double value, int digits, short mode) {
        return round(value, digits, mode);
    }

    public static double roundToPlaces(double value, short mode) {
        return round(value, mode);
    }

    public static double roundWithMode(double value, short mode) {
        return round(value, mode);
    }

    public static double floorTo(double value, short mode) {
        return round(value, mode);
    }

    public static double truncate(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    public static int floorToInt(double value) {
        return (int) Math.floor(value);
    }

    public static double ceiling(double value) {
        return Math.ceil(value);
    }

    public static double ceil(double value) {
        return Math.ceil(value);
    }

    public static int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }

    public static int ceilingInt(double value) {
        return (int) Math.ceil(value);
    }

    /** A measured length (a label's width or height) as the whole pixels that hold it: 20.2 gives 21. */
    public static int toPixelSize(float value) {
        return ceilToInt(value);
    }

    /** a / b rounded up, for non-negative a and positive b. */
    public static int divideCeil(int a, int b) {
        return (a + b - 1) / b;
    }

    /** a / b, with the remainder stored in remainder[0] (Math.DivRem). */
    public static int divideCeil(int a, int b, int[] remainder) {
        remainder[0] = a % b;
        return a / b;
    }

    /** The value with the given number of fractional digits, '.' as the separator. */
    public static String toFixed(double value, int digits) {
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_EVEN).toPlainString();
    }

    // ---- sign and magnitude ----

    public static int sign(double value) {
        if (Double.isNaN(value)) {
            throw new ArithmeticException("Function does not accept floating point Not-a-Number values.");
        }
        return value > 0 ? 1 : value < 0 ? -1 : 0;
    }

    public static int sign(long value) {
        return Long.signum(value);
    }

    public static int sign(int value) {
        return Integer.signum(value);
    }

    public static int signum(double value) {
        return sign(value);
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static float abs(float value) {
        return Math.abs(value);
    }

    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static int abs(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static short abs(short value) {
        return (short) abs((int) value);
    }

    public static int absInt(int value) {
        return abs(value);
    }

    public static double absDouble(double value) {
        return Math.abs(value);
    }

    public static float absFloat(float value) {
        return Math.abs(value);
    }

    public static double absValue(double value) {
        return Math.abs(value);
    }

    public static double absolute(double value) {
        return Math.abs(value);
    }

    public static double magnitude(double value) {
        return Math.abs(value);
    }

    // ---- min / max (.NET: NaN wins for floating point) ----

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static short max(short a, short b) {
        return a >= b ? a : b;
    }

    public static byte max(byte a, byte b) {
        return a >= b ? a : b;
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static short min(short a, short b) {
        return a <= b ? a : b;
    }

    public static byte min(byte a, byte b) {
        return a <= b ? a : b;
    }

    public static double maxDouble(double a, double b) {
        return Math.max(a, b);
    }

    public static int maxInt32(int a, int b) {
        return Math.max(a, b);
    }

    public static short maxInt16(short a, short b) {
        return a >= b ? a : b;
    }

    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    public static double larger(double a, double b) {
        return Math.max(a, b);
    }

    // ---- functions ----

    public static double sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    public static double power(double x, double y) {
        return Math.pow(x, y);
    }

    public static double exp(double value) {
        return Math.exp(value);
    }

    public static double log(double value) {
        return Math.log(value);
    }

    /** The logarithm in a base (.NET Math.Log(a, newBase), NaN for base 1 or non-positive base). */
    public static double log(double value, double newBase) {
        if (Double.isNaN(value)) {
            return value;
        }
        if (Double.isNaN(newBase) || newBase == 1 || newBase < 0 || value != 1 && (newBase == 0 || Double.isInfinite(newBase))) {
            return Double.NaN;
        }
        return Math.log(value) / Math.log(newBase);
    }

    public static double logarithm(double value, double newBase) {
        return log(value, newBase);
    }

    public static double log10(double value) {
        return Math.log10(value);
    }

    public static double sin(double value) {
        return Math.sin(value);
    }

    public static double cos(double value) {
        return Math.cos(value);
    }

    public static double tan(double value) {
        return Math.tan(value);
    }

    public static double asin(double value) {
        return Math.asin(value);
    }

    public static double acos(double value) {
        return Math.acos(value);
    }

    public static double atan(double value) {
        return Math.atan(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The angle of the vector (x, y) in radians. */
    public static double computeAngle(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double multiply(double a, double b) {
        return a * b;
    }

    // ---- casts ----

    public static double toDouble(double value) {
        return value;
    }

    public static double asDouble(double value) {
        return value;
    }

    public static float toFloat(double value) {
        return (float) value;
    }

    public static float toFloatValue(double value) {
        return (float) value;
    }

    public static float toSingle(double value) {
        return (float) value;
    }

    public static int toInt(double value) {
        return (int) value;
    }

    public static int toInt32(double value) {
        return (int) value;
    }

    /** The number as text, left-padded with zeros to the given width. */
    public static String padNumber(int width, int number) {
        return String.format(Locale.ROOT, "%0" + width + "d", number);
    }

    /** The value, or the fallback where the value is unset (0 or NaN). */
    public static float orDefault(float value, float fallback) {
        return value == 0f || Float.isNaN(value) ? fallback : value;
    }

    /**
     * The extent a corner radius takes along an edge: the diameter, at most the whole edge (so
     * the radius is clamped to half the edge, as SVG does for rx and ry).
     */
    public static float scale(float edge, float radius) {
        return Math.min(edge, 2f * Math.abs(radius));
    }

    /**
     * The sRGB transfer curve on a percentage: linear light in, encoded value out (both 0..100).
     * For example, 50 gives about 73.5.
     */
    public static double curve(double percent) {
        double c = percent / 100.0;
        c = c <= 0.0031308 ? c * 12.92 : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
        return c * 100.0;
    }

    /**
     * The inverse of curve: an encoded percentage back to linear light. For example, 50 gives
     * about 21.4.
     */
    public static double inverseCurve(double percent) {
        double c = percent / 100.0;
        c = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        return c * 100.0;
    }
}
