package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** Receives decoded pixels as one int per pixel, one rectangular area at a time. */
public interface IntPixelSink {
    /**
     * Takes the pixels of area, row by row; from is the area's top-left corner and to its
     * exclusive bottom-right corner.
     */
    void writePixels(RectangleConverter area, int[] data, Point from, Point to);
}
