package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** Receives decoded pixel bytes of an image, one rectangular area at a time. */
public interface PixelSink {
    /**
     * Takes the bytes of area, row by row; from is the area's top-left corner and to its exclusive
     * bottom-right corner.
     */
    void write(RectangleConverter area, byte[] data, Point from, Point to);
}
