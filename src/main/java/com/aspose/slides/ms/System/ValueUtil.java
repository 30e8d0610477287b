package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link IntegerUtil} operations. */
public final class ValueUtil extends IntegerUtil {
    private ValueUtil() {
    }

    /** The value held within [min, max]; NaN stays NaN. */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /** Equality as float.Equals has it: NaN equals NaN, and 0 equals -0. */
    public static boolean floatEquals(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /** Object.Equals(a, b): two nulls are equal, otherwise a's equals decides. */
    public static boolean objectEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
