package com.aspose.slides.internal.util;

/** Length unit conversions; one point is 12700 EMU. */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static long pointsToEmu(double points) {
        return Math.round(points * 12700.0);
    }
}
