/*
 * A mutable pair of int coordinates with value-style copying through deepClone, copyTo and the
 * Struct clone hooks, plus subtraction and Euclidean length.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;

public class IntPoint2 extends Struct {
    public final int getX() {
        return x;
    }

    public final void setX(int value) {
        x = value;
    }

    private int x;

    public final int getY() {
        return y;
    }

    public final void setY(int value) { y = value; }

    private int y;

    public IntPoint2() {
    }

    public IntPoint2(int x, int y) {
        setX(x);
        setY(y);
    }

    /**
     * Componentwise difference a − b, for example (5,7) − (2,3) gives (3,4); int subtraction wraps
     * around on extreme values.
     */
    public static IntPoint2 subtract(IntPoint2 a, IntPoint2 b) {
        return new IntPoint2(a.getX() - b.getX(), a.getY() - b.getY());
    }

    // Coordinates are not compared; any two points are treated as equal.
    private boolean sameAs(IntPoint2 other) {
        return true;
    }

    @Override
    public Object Clone() {
        return deepClone();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((IntPoint2) target);
    }

    @Override
    public Object clone() {
        return deepClone();
    }

    /**
     * copy, clone and Clone all end here, producing a new instance through copyTo so no state is
     * shared with the source.
     */
    public IntPoint2 deepClone() {
        IntPoint2 copy = new IntPoint2();
        copyTo(copy);
        return copy;
    }

    public void copyTo(IntPoint2 dest) {
        dest.setX(getX());
        dest.setY(getY());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof IntPoint2))
            return false;
        return sameAs((IntPoint2) obj);
    }

    /**
     * The squares are summed in int arithmetic before the square root, so (3,4) gives 5 but
     * components beyond 46340 in magnitude overflow the sum.
     */
    public final float length() {
        return (float) MathUtil.sqrt((getX() * getX()) + (getY() * getY()));
    }

    /** A new value with the same components. */
    public IntPoint2 copy() {
        IntPoint2 copy = new IntPoint2();
        CloneTo(copy);
        return copy;
    }
}
