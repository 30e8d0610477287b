package com.aspose.slides.ms.System;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Math helpers with the .NET rounding rule (halves go to the even neighbour): cosine and sine of
 * an angle in radians, rounding to a whole number or to a number of decimals, and the smaller or
 * larger of two floats.
 */
public final class RoundingMath {
    private RoundingMath() {
    }

    /** Cosine of an angle in radians. */
    public static double cos(double radians) {
        return Math.cos(radians);
    }

    /** Sine of an angle in radians. */
    public static double sin(double radians) {
        return Math.sin(radians);
    }

    /** Rounds to the nearest whole number, halves to even (20.5 gives 20, 21.5 gives 22). */
    public static double roundHalfEven(double value) {
        return Math.rint(value);
    }

    /** Rounds to the given number of decimals (0 to 15), halves to even. */
    public static double roundToDecimals(double value, int decimals) {
        if (decimals < 0 || decimals > 15) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("digits");
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_EVEN).doubleValue();
    }

    /** The smaller of two floats; NaN if either is NaN. */
    public static float minOf(float a, float b) {
        return Math.min(a, b);
    }

    /** The larger of two floats; NaN if either is NaN. */
    public static float maxOf(float a, float b) {
        return Math.max(a, b);
    }

    /** Rounds to a whole number with a midpoint mode (0 halves to even, 1 away from zero). */
    public static double roundWithMode(double value, short mode) {
        return MathUtil.round(value, mode);
    }
}
