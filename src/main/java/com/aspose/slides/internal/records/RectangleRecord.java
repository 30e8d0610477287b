package com.aspose.slides.internal.records;

import com.aspose.slides.internal.graphics.RectangleF;

/** A rectangle as stored in a drawing record. */
public class RectangleRecord {
    private final RectangleF rectangle;

    public RectangleRecord(float x, float y, float width, float height) {
        this.rectangle = new RectangleF(x, y, width, height);
    }

    public RectangleRecord(RectangleF rectangle) {
        this(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /** A copy of the rectangle. */
    public RectangleF getRectangle() {
        return new RectangleF(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }
}
