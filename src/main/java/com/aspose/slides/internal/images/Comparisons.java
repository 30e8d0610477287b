package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.CommonUtils;

/** Size comparisons of the picture rendering code, and the report of recovered failures. */
public final class Comparisons {
    /** Sizes closer than this (in pixels or points) count as equal. */
    private static final double TOLERANCE = 1e-4;

    private Comparisons() {
    }

    public static boolean equalsValue(double a, double b) {
        return a == b || Math.abs(a - b) < TOLERANCE;
    }

    /** Logs a failure that rendering recovers from (the picture is drawn another way). */
    public static void handleError(Throwable error) {
        CommonUtils.handleException(error);
    }
}
