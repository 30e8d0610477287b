/*
 * A mutable integer point with public coordinates that is compared, hashed and copied by value.
 * copy, clone and Clone each return a fresh instance filled by copyTo, and equals and hashCode
 * read the same two fields, so equal points hash alike.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.common.CloneableObject;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class Point extends CloneableObject {
    public int coordX;
    public int coordY;

    public Point() {
    }

    public Point(int x, int y) {
        coordX = x;
        coordY = y;
    }

    public static Point subtract(Point one, Point another) {
        // Component-wise difference; int arithmetic wraps on overflow, so Integer.MIN_VALUE minus
        // 1 gives Integer.MAX_VALUE.
        return new Point(one.coordX - another.coordX, one.coordY - another.coordY);
    }

    /** The same point as a graphics point, as the HTML templates read it. */
    public com.aspose.slides.internal.graphics.Point toPoint() {
        return new com.aspose.slides.internal.graphics.Point(coordX, coordY);
    }

    /** The point in floating point. */
    public static PointF2 toPointF(Point point) {
        return new PointF2(point.coordX, point.coordY);
    }

    private boolean equalsPoint(Point obj) {
        return obj.coordX == coordX && obj.coordY == coordY;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Point) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean equals(Object value) {
        if (ObjectComparer.referenceEquals(null, value)) return false;
        if (ObjectComparer.referenceEquals(this, value)) return true;
        if (!(value instanceof Point)) return false;
        return equalsPoint((Point) value);
    }

    @Override
    public int hashCode() {
        // For example (2, 3) hashes to 65, and so does (0, 65); such collisions are allowed by the
        // hashCode contract.
        return 31 * coordX + coordY;
    }

    public Point copy() {
        Point dst = new Point();
        copyTo(dst);
        return dst;
    }

    public void copyTo(Point dst) {
        dst.coordX = coordX;
        dst.coordY = coordY;
    }

    @Override
    public String toString() {
        // For example (2, -3) becomes "X:2, Y:-3".
        return StringUtil.format("X:{0}, Y:{1}", coordX, coordY);
    }
}
