package com.aspose.slides.internal.pixelsink;

import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** Receives decoded ARGB pixels, one region at a time. */
public interface PixelSink {
    /**
     * Takes the pixels of area, row by row (area width times area height ints); start is the
     * area's top-left corner and end its exclusive bottom-right corner.
     */
    void writePixels(RectangleConverter area, int[] pixels, Point start, IntPoint end);
}
