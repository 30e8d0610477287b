package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/** Combines a float rectangle with a pixel rectangle. */
public final class RectangleCombiner {
    private RectangleCombiner() {
    }

    /**
     * The pixel rectangle of rect (edges rounded outwards to whole pixels) clipped to limits;
     * empty when they do not overlap.
     */
    public static RectangleConverter intersect(RectangleF rect, RectangleConverter limits) {
        int left = (int) Math.floor(rect.getX());
        int top = (int) Math.floor(rect.getY());
        int right = (int) Math.ceil(rect.getX() + rect.getWidth());
        int bottom = (int) Math.ceil(rect.getY() + rect.getHeight());
        return RectangleConverter.intersect(new RectangleConverter(left, top, right - left, bottom - top), limits);
    }
}
