package com.aspose.slides.internal.values;

/**
 * What a percentage is a percentage of: a base length in millipoints, e.g. the width of the area
 * that contains a region.
 */
public class PercentBase {
    private final int baseLength;

    public PercentBase(int baseLength) {
        this.baseLength = baseLength;
    }

    public final int getBaseLength() {
        return baseLength;
    }

    /** The given percentage of the base, rounded to the nearest millipoint. */
    public final int percentOf(double percent) {
        return (int) Math.round(baseLength * percent / 100.0);
    }
}
