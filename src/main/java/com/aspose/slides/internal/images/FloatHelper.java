package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Float comparisons of the font matching code, and the report of swallowed load failures. */
public final class FloatHelper {
    /** Absolute tolerance of approxEquals (font sizes are in points). */
    private static final float TOLERANCE = 1e-3f;

    private FloatHelper() {
    }

    public static boolean approxEquals(float a, float b) {
        return a == b || Math.abs(a - b) <= TOLERANCE;
    }

    public static boolean approxEquals(double a, double b) {
        return a == b || Math.abs(a - b) <= TOLERANCE;
    }

    public static boolean isNaN(float value) {
        return Float.isNaN(value);
    }

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }

    /** Logs a failure that the caller recovers from (for example a font file that can't be read). */
    public static void reportException(Throwable ex) {
        CommonUtils.handleException(ex);
    }
}
