/*
 * Converts an angle from degrees to radians, so 90 gives pi/2.
 */
package com.aspose.slides.internal.geometry;

/**
 * Angle conversions.
 */
public final class AngleUtil
{
    private AngleUtil()
    {
    }

    public static double toRadians(double degrees)
    {
        return degrees * Math.PI / 180.0;
    }
}
