package com.aspose.slides.internal.images;

/** Comparisons and boxing of the number fields of line and effect formats. */
public final class NumericUtils {
    private NumericUtils() {
    }

    /** Equal as Double.equals sees them (NaN equals NaN), or numerically equal (0.0 and -0.0). */
    public static boolean equalsDouble(double a, double b) {
        return a == b || Double.compare(a, b) == 0;
    }

    public static boolean equalsFloat(float a, float b) {
        return a == b || Float.compare(a, b) == 0;
    }

    /** The values boxed, or null for null. */
    public static Float[] toBoxedArray(float[] values) {
        if (values == null) {
            return null;
        }
        Float[] result = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    /** The values unboxed (null elements give 0), or null for null. */
    public static float[] toFloatArray(Float[] values) {
        if (values == null) {
            return null;
        }
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? 0f : values[i];
        }
        return result;
    }
}
