package com.aspose.slides.internal.records;

/** A pair of floats of a brush record, such as the focus scales of a path gradient. */
public class PointRecord {
    private final float x;
    private final float y;

    public PointRecord(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
