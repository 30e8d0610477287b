/*
 * Axis-aligned rectangle stored as raw corner values (left, top, right, bottom) that need not be
 * ordered. getX, getY, getWidth and getHeight normalise them with min and abs, while getAngle and
 * getDirection read the raw order to recover which way the rectangle was laid out. Operations such
 * as union, intersect, offset, inflate and scale leave the instance unchanged and return new
 * rectangles built from normalised bounds. A static initializer registers a PointF2D factory with
 * TypeChecker when the class loads.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

class Rectangle extends com.aspose.slides.internal.runtime.Struct {
    /**
     * Raw corner values as passed in: left may exceed right and top may exceed bottom, and equals
     * and getSides compare against these unnormalised values.
     */
    private double left;

    private double top;

    private double right;

    private double bottom;

    static {
        // Runs once per class load so that TypeChecker can create PointF2D instances through this
        // factory; create delegates to createPoint.
        com.aspose.slides.internal.runtime.TypeChecker.registerFactory(PointF2D.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            public com.aspose.slides.PointF2D createPoint() {
                return new com.aspose.slides.PointF2D();
            }

            @Override
            public java.lang.Object create() {
                return createPoint();
            }
        });
    }

    /**
     * All four coordinates stay 0, which is also the empty result returned by intersect.
     */
    public Rectangle() {
    }

    public Rectangle(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Bounding box of all the rectangles: the extreme starting values are replaced by the first
     * rectangle, and each later one widens the box by its normalised bounds. For example,
     * (0,0,2,2) and (1,-1,3,1) give (0,-1,3,2).
     */
    public Rectangle(com.aspose.slides.Collections.Generic.IGenericEnumerable<com.aspose.slides.Rectangle> rectList) {
        left = Double.MAX_VALUE;
        top = Double.MAX_VALUE;
        right = -Double.MAX_VALUE;
        bottom = -Double.MAX_VALUE;
        boolean isFirst = true;
        Iterator iterator = rectList.iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.Rectangle rect = (com.aspose.slides.Rectangle) iterator.next();
                if (isFirst) {
                    isFirst = false;
                }
                left = com.aspose.slides.ms.System.MathUtil.min(left, rect.getX());
                top = com.aspose.slides.ms.System.MathUtil.min(top, rect.getY());
                right = com.aspose.slides.ms.System.MathUtil.max(right, rect.getX() + rect.getWidth());
                bottom = com.aspose.slides.ms.System.MathUtil.max(bottom, rect.getY() + rect.getHeight());
            }
        } finally {
            // Disposes the iterator even if a cast or accessor throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // isFirst is still true only when the sequence was empty; the extreme values are then
        // replaced by a zero rectangle instead of an inverted, infinite one.
        if (isFirst) {
            top = bottom = left = right = 0;
        }
    }

    /**
     * Centres the box on the point; for example, centre (5,5) with width 4 and height 2 gives left
     * 3, top 4, right 7, bottom 6.
     */
    public Rectangle(PointF2D centerPoint, double width, double height) {
        left = centerPoint.getX() - (width / 2);
        top = centerPoint.getY() - (height / 2);
        right = centerPoint.getX() + (width / 2);
        bottom = centerPoint.getY() + (height / 2);
    }

    /**
     * Keeps the corners in the given order, so a p2 above or left of p1 yields an unnormalised
     * rectangle whose getAngle reflects that order.
     */
    public Rectangle(PointF2D p1, PointF2D p2) {
        this(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * The centre lies at dir scaled by dist; for example, dir (1,0) with dist 10 centres the box
     * at (10,0).
     */
    public Rectangle(DoubleVector2 dir, double dist, double width, double height) {
        this(new PointF2D(dir.getDx() * dist, dir.getDy() * dist), width, height);
    }

    public static Rectangle intersect(Rectangle a, Rectangle b) {
        return a.intersect(b.copy());
    }

    public static Rectangle union(Rectangle a, Rectangle b) {
        return a.union(b.copy());
    }

    private boolean sameBounds(Rectangle rectangle) {
        return (rectangle.left == left) && (rectangle.top == top) && (rectangle.right == right) && (rectangle.bottom == bottom);
    }

    public java.lang.Object Clone() {
        return copy();
    }

    public void CloneTo(java.lang.Object o) {
        copyTo(((com.aspose.slides.Rectangle)(o)));
    }

    public final com.aspose.slides.PointF2D[] getCorners() {
        return new com.aspose.slides.PointF2D[] { new com.aspose.slides.PointF2D(getX(), getY()), new com.aspose.slides.PointF2D(getMaxX(), getY()), new com.aspose.slides.PointF2D(getMaxX(), getMaxY()), new com.aspose.slides.PointF2D(getX(), getMaxY()) };
    }

    public final double getRight() {
        return right;
    }

    public final double getBottom() {
        return bottom;
    }

    public Rectangle copy() {
        com.aspose.slides.Rectangle r = new com.aspose.slides.Rectangle();
        copyTo(r);
        return r;
    }

    public final double getWidth() {
        return com.aspose.slides.ms.System.MathUtil.abs(right - left);
    }

    public java.lang.Object clone() {
        return copy();
    }

    public final double getX() {
        return com.aspose.slides.ms.System.MathUtil.min(left, right);
    }

    /**
     * Reports the edges that the point lies on, within 0.0001, as unit offsets: (-1,0) left, (1,0)
     * right, (0,-1) top, (0,1) bottom. The result holds at most one horizontal and one vertical
     * entry, with left checked before right and top before bottom. For (0,0,10,5), the point
     * (10,0) gives (1,0) then (0,-1).
     */
    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.ByteOffset> getSides(double x, double y) {
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.ByteOffset> sides = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.ByteOffset>(2);
        if (com.aspose.slides.ms.System.MathUtil.abs(x - left) < 0.0001) {
            sides.addItem(new com.aspose.slides.ByteOffset(((byte)(-1)), ((byte)(0))));
        } else if (com.aspose.slides.ms.System.MathUtil.abs(x - right) < 0.0001) {
            sides.addItem(new com.aspose.slides.ByteOffset(((byte)(1)), ((byte)(0))));
        }
        if (com.aspose.slides.ms.System.MathUtil.abs(y - top) < 0.0001) {
            sides.addItem(new com.aspose.slides.ByteOffset(((byte)(0)), ((byte)(-1))));
        } else if (com.aspose.slides.ms.System.MathUtil.abs(y - bottom) < 0.0001) {
            sides.addItem(new com.aspose.slides.ByteOffset(((byte)(0)), ((byte)(1))));
        }
        return sides;
    }

    public final com.aspose.slides.Rectangle inflate(double value) {
        return inflate(value, value);
    }

    /**
     * Uses normalised minimum and maximum bounds, so the result has left <= right and top <=
     * bottom whatever the raw corner order of either input.
     */
    public final com.aspose.slides.Rectangle union(com.aspose.slides.Rectangle rect) {
        return new com.aspose.slides.Rectangle(com.aspose.slides.ms.System.MathUtil.min(getX(), rect.getX()), com.aspose.slides.ms.System.MathUtil.min(getY(), rect.getY()), com.aspose.slides.ms.System.MathUtil.max(getX() + getWidth(), rect.getX() + rect.getWidth()), com.aspose.slides.ms.System.MathUtil.max(getY() + getHeight(), rect.getY() + rect.getHeight()));
    }

    public final double getHeight() {
        return com.aspose.slides.ms.System.MathUtil.abs(bottom - top);
    }

    /**
     * Compares raw fields, so two rectangles covering the same area with their corners given in a
     * different order are not equal.
     */
    public boolean equals(java.lang.Object object) {
        return (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, object)) ? false : (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, object)) ? true : (!(object instanceof Rectangle)) ? false : sameBounds(((com.aspose.slides.Rectangle)(object)));
    }

    public final double getMaxX() {
        return getX() + getWidth();
    }

    public final com.aspose.slides.Rectangle offset(double dx, double dy) {
        return new com.aspose.slides.Rectangle(getX() + dx, getY() + dy, getMaxX() + dx, getMaxY() + dy);
    }

    /**
     * Only the minimum coordinates are rounded to three decimals before comparing, so a tiny left
     * or top overshoot still counts as inside; the maximum edges are compared exactly.
     */
    public final boolean contains(com.aspose.slides.Rectangle rect) {
        return (com.aspose.slides.ms.System.MathUtil.round(rect.getX(), 3) >= com.aspose.slides.ms.System.MathUtil.round(getX(), 3)) && (com.aspose.slides.ms.System.MathUtil.round(rect.getY(), 3) >= com.aspose.slides.ms.System.MathUtil.round(getY(), 3)) && (rect.getMaxX() <= getMaxX()) && (rect.getMaxY() <= getMaxY());
    }

    public final com.aspose.slides.PointF2D getCenter() {
        return new com.aspose.slides.PointF2D(getX() + (getWidth() / 2), getY() + (getHeight() / 2));
    }

    public final double getY() {
        return com.aspose.slides.ms.System.MathUtil.min(top, bottom);
    }

    /**
     * Scales about the centre; for example, (0,0,4,2) scaled by 2 gives (-2,-1,6,3).
     */
    public final com.aspose.slides.Rectangle scale(double scale) {
        return new com.aspose.slides.Rectangle(getCenter().copy(), getWidth() * scale, getHeight() * scale);
    }

    public final com.aspose.slides.Rectangle inflate(double x, double y) {
        return new com.aspose.slides.Rectangle(getX() - x, getY() - y, getMaxX() + x, getMaxY() + y);
    }

    /**
     * Overlap width and height are clamped at 0, and unless both are positive (touching or
     * disjoint inputs) the result is the all-zero rectangle. For example, (0,0,10,10) with
     * (5,5,15,15) gives width min(10,15)-max(0,5)=5, height 5, and the result (5,5,10,10).
     */
    public final com.aspose.slides.Rectangle intersect(com.aspose.slides.Rectangle rect) {
        double sideWidth = com.aspose.slides.ms.System.MathUtil.max(0d, com.aspose.slides.ms.System.MathUtil.min(getMaxX(), rect.getMaxX()) - com.aspose.slides.ms.System.MathUtil.max(getX(), rect.getX()));
        double sideHeight = com.aspose.slides.ms.System.MathUtil.max(0d, com.aspose.slides.ms.System.MathUtil.min(getMaxY(), rect.getMaxY()) - com.aspose.slides.ms.System.MathUtil.max(getY(), rect.getY()));
        return ((sideWidth > 0) && (sideHeight > 0)) ? new com.aspose.slides.Rectangle(com.aspose.slides.ms.System.MathUtil.min(getMaxX(), rect.getMaxX()) - sideWidth, com.aspose.slides.ms.System.MathUtil.min(getMaxY(), rect.getMaxY()) - sideHeight, com.aspose.slides.ms.System.MathUtil.min(getMaxX(), rect.getMaxX()), com.aspose.slides.ms.System.MathUtil.min(getMaxY(), rect.getMaxY())) : new com.aspose.slides.Rectangle();
    }

    public final double getMaxY() {
        return getY() + getHeight();
    }

    /**
     * Copies raw fields, so the corner order, and with it getAngle and getDirection, carries over.
     */
    public void copyTo(com.aspose.slides.Rectangle rectangle) {
        rectangle.left = left;
        rectangle.top = top;
        rectangle.right = right;
        rectangle.bottom = bottom;
    }

    public final double getDiagonal() {
        return com.aspose.slides.ms.System.MathUtil.sqrt(com.aspose.slides.ms.System.MathUtil.pow(getWidth(), 2) + com.aspose.slides.ms.System.MathUtil.pow(getHeight(), 2));
    }

    public final double getLeft() {
        return left;
    }

    /**
     * alpha is the diagonal's angle from the horizontal in degrees, then placed in 0-360 by the
     * direction from (left,top) to (right,bottom). For example, (0,0,3,4) gives asin(4/5), about
     * 53.13 (case 2), while (3,0,0,4) falls in case 3 and gives about 126.87.
     */
    public final double getAngle() {
        double alpha = (com.aspose.slides.ms.System.MathUtil.asin(getHeight() / getDiagonal()) * (180 / Math.PI));
        double x = left;
        double y = top;
        double mx = right;
        double my = bottom;
        int quadrant = (x <= mx) ? ((y <= my) ? 2 : 1) : ((y <= my) ? 3 : 4);
        switch (quadrant) {
            case 1 :
            {
                return (360 - alpha);
            }
            case 2 :
            {
                return alpha;
            }
            case 3 :
            {
                return 180 - alpha;
            }
            case 4 :
            {
                return alpha + 180;
            }
        }
        return 0;
    }

    public java.lang.String toString() {
        return com.aspose.slides.ms.System.StringUtil.format("X = {0:0.0} Y = {1:0.0} Width = {2:0.0} Height = {3:0.0}", getX(), getY(), getWidth(), getHeight());
    }

    public final double getTop() {
        return top;
    }

    /**
     * Unit vector pointing from (right,bottom) towards (left,top), since both differences are
     * divided by the diagonal; for example, (0,0,3,4) gives (-0.6,-0.8).
     */
    public final com.aspose.slides.DoubleVector2 getDirection() {
        double h = getDiagonal();
        return new com.aspose.slides.DoubleVector2((left - right) / h, (top - bottom) / h);
    }
}
