/*
 * Static helpers scale angles by 180/π or its inverse; the private constructor prevents instances.
 */
package com.aspose.slides.internal.math;

/** Conversions between degrees and radians. */
public final class AngleUtil {
    private AngleUtil() {
    }

    public static double toDegrees(double radians) {
        // For example, π/2 radians gives about 90 degrees.
        return radians * 180.0 / Math.PI;
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }
}
