package com.aspose.slides.internal.images;

/** Number helpers of the effect data classes. */
public final class NumberUtil {
    /** Relative tolerance of areEqual. */
    private static final float EPSILON = 1e-6f;

    private NumberUtil() {
    }

    /** Limits value to [min, max]; NaN stays NaN. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** Equal up to a relative difference of 1e-6 (exactly equal values, infinities included, too). */
    public static boolean areEqual(float a, float b) {
        if (a == b) {
            return true;
        }
        return Math.abs(a - b) <= EPSILON * Math.max(1f, Math.max(Math.abs(a), Math.abs(b)));
    }
}
