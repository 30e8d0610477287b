/*
 * Mutable integer point with value semantics: equality compares x and y, hashing combines them,
 * and Clone, clone and copy each return a new Point with the same coordinates.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

public class Point extends Struct {
    private boolean sameAs(Point otherValue) {
        return otherValue.x == this.x && otherValue.y == this.y;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object targetObject) {
        // The target must be a Point, or the cast throws ClassCastException.
        this.copyTo((Point)targetObject);
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    /** The same point in floating point. */
    public com.aspose.slides.internal.drawing.PointF2 toPointF() {
        return new com.aspose.slides.internal.drawing.PointF2(this.x, this.y);
    }

    public void copyTo(Point target) {
        target.x = this.x;
        target.y = this.y;
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, null fails here; with them disabled, the next check returns
        // false.
        assert obj != null;

        if (ObjectComparer.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        } else {
            // Any Point instance can be equal, including a subclass instance with the same
            // coordinates.
            return !(obj instanceof Point) ? false : this.sameAs((Point)obj);
        }
    }

    public Point copy() {
        Point pt = new Point();
        this.copyTo(pt);
        return pt;
    }

    @Override
    public int hashCode() {
        // Computes x*31 + y, so (1,2) gives 33; points that are equal under equals always hash
        // alike.
        return this.x * 31 + this.y;
    }

    private int x;
    private int y;
}
