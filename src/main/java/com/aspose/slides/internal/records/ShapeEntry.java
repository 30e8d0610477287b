package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.PointF2;

/** One point of a drawing record's point list. */
public class ShapeEntry {
    private final float x;
    private final float y;

    public ShapeEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The point, as a new value. */
    public PointF2 getPoint() {
        return new PointF2(x, y);
    }
}
