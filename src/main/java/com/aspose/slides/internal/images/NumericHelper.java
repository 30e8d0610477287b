package com.aspose.slides.internal.images;

/** Number helpers of the colour effect code. */
public final class NumericHelper {
    private NumericHelper() {
    }

    /** Limits value to [min, max]. */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** Equal as Float.equals sees them, or numerically equal. */
    public static boolean floatEquals(float a, float b) {
        return a == b || Float.compare(a, b) == 0;
    }
}
