package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.graphics.RectangleConverter;

/** Integer rectangle arithmetic for clipping drawn regions to a surface. */
public final class RegionMath {
    private RegionMath() {
    }

    /** The part of region that lies inside limits; empty when they do not overlap. */
    public static RectangleConverter computeRegion(RectangleConverter region, RectangleConverter limits) {
        return RectangleConverter.intersect(region, limits);
    }
}
