/*
 * A mutable integer point with value semantics: copy, clone and cloneValue each return a new
 * point, copyTo overwrites an existing one, and toFloat gives a PointF2.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/** An integer point that behaves as a value. */
public class IntPoint implements Cloneable {
    private int x;
    private int y;

    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public IntPoint copy() {
        return new IntPoint(x, y);
    }

    @Override
    public IntPoint clone() {
        return copy();
    }

    public IntPoint cloneValue() {
        return copy();
    }

    public void copyTo(IntPoint target) {
        // Writes the fields of target in place, so every holder of target sees the change; target
        // must not be null.
        target.x = x;
        target.y = y;
    }

    /** The same point in floating point. */
    public static PointF2 toFloat(IntPoint point) {
        return new PointF2(point.x, point.y);
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test makes a null argument unequal.
        return obj instanceof IntPoint && ((IntPoint) obj).x == x && ((IntPoint) obj).y == y;
    }

    @Override
    public int hashCode() {
        // Multiplies x by 31 and adds y, so (2, 3) hashes to 65.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
