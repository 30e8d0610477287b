package com.aspose.slides.internal.records;

import com.aspose.slides.internal.graphics.RectangleF;

/** The rectangle a linear gradient spans, as its brush record stores it. */
public class BoundsRecord {
    private final RectangleF rectangle;

    public BoundsRecord(float x, float y, float width, float height) {
        rectangle = new RectangleF(x, y, width, height);
    }

    /** A copy of the rectangle. */
    public final RectangleF getPath() {
        return new RectangleF(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }
}
