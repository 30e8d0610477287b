package com.aspose.slides.internal.extrusion;

/** A point of a path read for meshing. */
public final class PointRecord {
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
