package com.aspose.slides.internal.images;

/** Math helpers of the layout code, in float and double. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float abs(float value) {
        return Math.abs(value);
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    /** Cosine of an angle in radians. */
    public static double cos(double radians) {
        return Math.cos(radians);
    }

    /** Sine of an angle in radians. */
    public static double sin(double radians) {
        return Math.sin(radians);
    }
}
