/*
 * A mutable float point with value semantics: copy, clone and clonePoint return new points, copyTo
 * overwrites an existing one, and toPointF gives a PointF2. EMPTY and ZERO share one origin
 * instance, so setting a coordinate on either changes it for every reader.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/** A point in floating point that behaves as a value: copy it before changing a shared one. */
public class PointF implements Cloneable {
    /** Shared origin; treat as read-only. */
    public static final PointF EMPTY = new PointF();
    /**
     * Another name for the EMPTY object, not a second point.
     */
    public static final PointF ZERO = EMPTY;

    private float x;
    private float y;

    public PointF() {
    }

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    /**
     * -0f == 0f, so a point holding negative zeros also counts as empty.
     */
    public boolean isEmpty() {
        return x == 0f && y == 0f;
    }

    public PointF copy() {
        return new PointF(x, y);
    }

    @Override
    public PointF clone() {
        return copy();
    }

    public PointF clonePoint() {
        return copy();
    }

    public PointF2 toPointF() {
        return new PointF2(x, y);
    }

    /** Writes this point into target. */
    public void copyTo(PointF target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares with ==, so -0 equals 0 and a point holding NaN is not equal even to itself.
        return obj instanceof PointF && ((PointF) obj).x == x && ((PointF) obj).y == y;
    }

    @Override
    public int hashCode() {
        // Adding 0f turns -0f into +0f, so (0, -0) and (0, 0), which equals treats as equal, get
        // the same hash.
        return Float.floatToIntBits(x + 0f) ^ (Float.floatToIntBits(y + 0f) * 31);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
