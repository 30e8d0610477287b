/*
 * Holds a mutable float rectangle as an origin plus a size, and gives the geometry that drawing
 * code reads from it: edges, centre, containment, overlap, union, normalizing and rounding to an
 * integer RectangleConverter. The many copy-style getters (getBounds, toRect, clone and the like)
 * return a new rectangle, so callers can change the result without touching the source. Combining
 * operations come in pairs: a static form that builds a new rectangle, and an instance form that
 * writes that result back into this one through copyTo. Right and bottom are worked out on each
 * call, so setting the width moves getRight but leaves getLeft as it was.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * A rectangle in floating point: location (X, Y) and size (width, height). It behaves as a value:
 * callers copy it with {@link #copy()} and write it into another instance with
 * {@link #copyTo(RectangleF)} and its synonyms.
 */
public class RectangleF implements Cloneable {
    /** Shared empty rectangle; treat as read-only and copy before changing. */
    public static final RectangleF EMPTY = new RectangleF();
    /**
     * Same instance as EMPTY, so a change made through either name shows through both.
     */
    public static final RectangleF Empty = EMPTY;

    /**
     * Only the origin and size are stored; right and bottom are derived as x + width and y +
     * height, and nothing stops width or height from being negative.
     */
    private float x;
    private float y;
    private float width;
    private float height;

    /**
     * All four fields stay 0, which gives the same value as EMPTY.
     */
    public RectangleF() {
    }

    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleF(PointF2 location, SizeF size) {
        this(location.coordX, location.coordY, size.getWidth(), size.getHeight());
    }

    public static RectangleF create(float x, float y, float width, float height) {
        return new RectangleF(x, y, width, height);
    }

    /**
     * Width and height are the differences between the edges: left 2, top 3, right 10, bottom 7
     * give (2, 3, 8, 4). A right edge below the left gives a negative width, which is kept.
     */
    public static RectangleF fromLTRB(float left, float top, float right, float bottom) {
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Widens the converter's four int components to float.
     */
    public static RectangleF fromRectangle(RectangleConverter rect) {
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public static RectangleF fromConverter(RectangleConverter rect) {
        return fromRectangle(rect);
    }

    public static RectangleF of(RectangleConverter rect) {
        return fromRectangle(rect);
    }

    public static RectangleF fromNativeRectangle(RectangleConverter rect) {
        return fromRectangle(rect);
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

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        // Derived rather than stored: x 5 with width -3 gives 2, which lies to the left of
        // getLeft.
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    /**
     * Builds a new point on each call, so changing it does not move the rectangle; use setLocation
     * for that.
     */
    public PointF2 getLocation() {
        return new PointF2(x, y);
    }

    public PointF2 getOrigin() {
        return getLocation();
    }

    /** The middle of the rectangle. */
    public PointF2 getCenter() {
        // For (0, 0, 10, 4) this gives (5, 2).
        return new PointF2(x + width / 2f, y + height / 2f);
    }

    public PointF2 getLocationHolder() {
        return getLocation();
    }

    public void setLocation(PointF2 value) {
        x = value.coordX;
        y = value.coordY;
    }

    /**
     * Builds a new SizeF on each call, so changing it leaves this rectangle as it is.
     */
    public SizeF getSize() {
        return new SizeF(width, height);
    }

    public void setSize(SizeF value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    /** True when width or height is not positive. */
    public boolean isEmpty() {
        // Written as !(v > 0) so that a NaN width or height also counts as empty, along with zero
        // and negative sides; (3, 3, 0, 5) is empty.
        return !(width > 0) || !(height > 0);
    }

    /** True when the rectangle is a plain, finite one (no NaN or infinite component). */
    public boolean isSimple() {
        return isFinite(x) && isFinite(y) && isFinite(width) && isFinite(height);
    }

    private static boolean isFinite(float v) {
        return !Float.isNaN(v) && !Float.isInfinite(v);
    }

    /**
     * Every clone-, to- and get-style copy method in this class delegates here, so each one
     * returns a separate rectangle with the same four values.
     */
    public RectangleF copy() {
        return new RectangleF(x, y, width, height);
    }

    @Override
    public RectangleF clone() {
        return copy();
    }

    public RectangleF cloneValue() {
        return copy();
    }

    public RectangleF deepClone() {
        return copy();
    }

    public RectangleF cloneRect() {
        return copy();
    }

    public RectangleF getBounds() {
        return copy();
    }

    public RectangleF getRect() {
        return copy();
    }

    public RectangleF toRectangle() {
        return copy();
    }

    public RectangleF toRectangleF() {
        return copy();
    }

    public RectangleF toRect() {
        return copy();
    }

    public RectangleF toBounds() {
        return copy();
    }

    public RectangleF toPacked() {
        return copy();
    }

    public RectangleF getLimits() {
        return copy();
    }

    public RectangleF toClipRectangle() {
        return copy();
    }

    /** The same area with non-negative width and height (a negative side moves the origin). */
    public RectangleF normalize() {
        // A negative side moves the origin by that amount: x 10 with width -4 gives x 6 and width
        // 4, which covers the same span from 6 to 10.
        float nx = width < 0 ? x + width : x;
        float ny = height < 0 ? y + height : y;
        return new RectangleF(nx, ny, Math.abs(width), Math.abs(height));
    }

    public RectangleF normalized() {
        return normalize();
    }

    /** The smallest integer rectangle holding this one (floor of the origin, ceiling of the far corner). */
    public RectangleConverter ceiling() {
        // Floors the near edges and ceils the far ones, then rebuilds the sizes from the rounded
        // edges so the result covers the whole float area: x 1.5 with width 2 gives left 1, right
        // ceil(3.5) = 4, and width 3.
        int l = (int) Math.floor(x);
        int t = (int) Math.floor(y);
        return new RectangleConverter(l, t, (int) Math.ceil(x + width) - l, (int) Math.ceil(y + height) - t);
    }

    public RectangleConverter toConverter() {
        // Rounding is left to RectangleConverter.truncate, whereas ceiling floors the origin and
        // ceils the far corner.
        return RectangleConverter.truncate(this);
    }

    /** Writes this rectangle into target. */
    public void copyTo(RectangleF target) {
        // Copies field by field into an existing instance, so every reference held to target sees
        // the new values.
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    public void cloneTo(RectangleF target) {
        copyTo(target);
    }

    /**
     * The argument is the destination: this rectangle's values are written into it, exactly as
     * copyTo does.
     */
    public void copyFrom(RectangleF target) {
        copyTo(target);
    }

    public void applyTo(RectangleF target) {
        copyTo(target);
    }

    public void applyLayout(RectangleF target) {
        copyTo(target);
    }

    /**
     * Sets the argument, not this rectangle, to this rectangle's values.
     */
    public void setRectangle(RectangleF target) {
        copyTo(target);
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /**
     * Moves each side outward by the given amount, so width and height grow by twice that amount:
     * (0, 0, 10, 10) inflated by 2, 1 gives (-2, -1, 14, 12). Negative amounts shrink the
     * rectangle.
     */
    public void inflate(float dx, float dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public void scale(float sx, float sy) {
        // Scales about the coordinate origin, not about the rectangle's own corner, so the
        // location moves too: (2, 3, 4, 5) scaled by 2, 2 gives (4, 6, 8, 10).
        x *= sx;
        y *= sy;
        width *= sx;
        height *= sy;
    }

    public void setScale(float sx, float sy) {
        scale(sx, sy);
    }

    public boolean contains(float px, float py) {
        // Half-open test: the left and top edges belong to the rectangle and the right and bottom
        // edges do not. So (0, 0, 10, 10) contains (0, 0) but not (10, 5), and with a zero or
        // negative side no point passes.
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(PointF2 point) {
        return contains(point.coordX, point.coordY);
    }

    public boolean contains(RectangleF rect) {
        // Inclusive on all edges, so a rectangle contains itself and any rectangle that shares its
        // borders.
        return x <= rect.x && rect.x + rect.width <= x + width
                && y <= rect.y && rect.y + rect.height <= y + height;
    }

    public boolean intersectsWith(RectangleF rect) {
        // Uses strict comparisons, so rectangles that only share an edge, such as (0, 0, 5, 5) and
        // (5, 0, 5, 5), do not intersect.
        return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
    }

    /** The overlap of a and b, or EMPTY's value when they do not overlap. */
    public static RectangleF intersect(RectangleF a, RectangleF b) {
        float l = Math.max(a.x, b.x);
        float r = Math.min(a.x + a.width, b.x + b.width);
        float t = Math.max(a.y, b.y);
        float btm = Math.min(a.y + a.height, b.y + b.height);
        // Touching rectangles pass because of >=: (0, 0, 5, 5) and (5, 0, 5, 5) give the
        // zero-width (5, 0, 0, 5), rather than the (0, 0, 0, 0) returned for a real gap.
        if (r >= l && btm >= t) {
            return new RectangleF(l, t, r - l, btm - t);
        }
        return new RectangleF();
    }

    /** Replaces this rectangle by its overlap with rect. */
    public void intersect(RectangleF rect) {
        // The result is built in a new rectangle first and then copied back, so rect may be this
        // same object.
        intersect(this, rect).copyTo(this);
    }

    /** The smallest rectangle that holds both a and b. */
    public static RectangleF union(RectangleF a, RectangleF b) {
        // Both operands count even when empty: (0, 0, 0, 0) and (5, 5, 1, 1) give (0, 0, 6, 6).
        float l = Math.min(a.x, b.x);
        float t = Math.min(a.y, b.y);
        float r = Math.max(a.x + a.width, b.x + b.width);
        float btm = Math.max(a.y + a.height, b.y + b.height);
        return new RectangleF(l, t, r - l, btm - t);
    }

    /** Grows this rectangle to hold rect too. */
    public void union(RectangleF rect) {
        union(this, rect).copyTo(this);
    }

    public static boolean areEqual(RectangleF a, RectangleF b) {
        // Exact float comparison of the four stored values; == treats 0 and -0 as equal and never
        // matches NaN.
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    public static boolean isEqual(RectangleF a, RectangleF b) {
        return areEqual(a, b);
    }

    public static boolean notEquals(RectangleF a, RectangleF b) {
        return !areEqual(a, b);
    }

    /** Writes this rectangle into target, like copyTo. */
    public void assignFrom(RectangleF target) {
        copyTo(target);
    }

    /** Replaces this rectangle by its overlap with rect. */
    public void intersectWith(RectangleF rect) {
        intersect(rect);
    }

    public PointF2 getPosition() {
        return getLocation();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RectangleF && areEqual(this, (RectangleF) obj);
    }

    @Override
    public int hashCode() {
        // Adding 0f turns -0 into +0 before the bits are taken, so rectangles that areEqual
        // accepts as equal (0 against -0) also get the same hash code.
        int h = Float.floatToIntBits(x + 0f);
        h = h * 31 + Float.floatToIntBits(y + 0f);
        h = h * 31 + Float.floatToIntBits(width + 0f);
        return h * 31 + Float.floatToIntBits(height + 0f);
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }

    /** A copy of this rectangle. */
    public RectangleF getRectangle() {
        return copy();
    }
}
