package com.aspose.slides;

/**
 * Measures along one axis.
 */
class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * The length of the span between two coordinates on one axis, whichever is the larger.
     */
    static double measure(double from, double to) {
        return Math.abs(to - from);
    }
}
