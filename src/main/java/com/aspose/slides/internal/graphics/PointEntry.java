package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/** One point of a recorded point list, kept by value. */
public class PointEntry {
    private float x;
    private float y;

    public PointEntry() {
    }

    public PointEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The entry itself, or an entry at the origin for null. */
    public static PointEntry pointOf(PointEntry entry) {
        return entry == null ? new PointEntry() : entry;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Writes this entry's coordinates into target. */
    public void setPoint(PointF2 target) {
        target.setX(x);
        target.setY(y);
    }
}
