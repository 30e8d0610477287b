package com.aspose.slides.internal.graphics;

/**
 * An integer rectangle (location and size) and the conversions between it and {@link RectangleF}.
 * It behaves as a value: copy it before changing a shared one.
 */
public class RectangleConverter implements Cloneable {
    /** Shared empty rectangle; treat as read-only. */
    public static final RectangleConverter EMPTY = new RectangleConverter();

    private int x;
    private int y;
    private int width;
    private int height;

    public RectangleConverter() {
    }

    public RectangleConverter(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleConverter(Point location, FrameSize size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static RectangleConverter fromLTRB(int left, int top, int right, int bottom) {
        return new RectangleConverter(left, top, right - left, bottom - top);
    }

    /** Cuts the fractions off each component (towards zero). */
    public static RectangleConverter truncate(RectangleF rect) {
        return new RectangleConverter((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
    }

    /** Rounds each component to the nearest integer, halves to even. */
    public static RectangleConverter round(RectangleF rect) {
        return new RectangleConverter((int) Math.rint(rect.getX()), (int) Math.rint(rect.getY()),
                (int) Math.rint(rect.getWidth()), (int) Math.rint(rect.getHeight()));
    }

    public static RectangleConverter toRectangle(RectangleF rect) {
        return truncate(rect);
    }

    public static RectangleConverter toNativeRectangle(RectangleF rect) {
        return truncate(rect);
    }

    public static RectangleConverter fromRectangleF(RectangleF rect) {
        return truncate(rect);
    }

    public static RectangleConverter of(RectangleF rect) {
        return truncate(rect);
    }

    public static RectangleConverter fromPacked(RectangleF rect) {
        return truncate(rect);
    }

    public static RectangleConverter fromLong(RectangleF rect) {
        return truncate(rect);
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /** Gives the rectangle the width and height of size; its corner stays where it is. */
    public void setSize(FrameSize size) {
        width = size.getWidth();
        height = size.getHeight();
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public Point getPosition() {
        return getLocation();
    }

    public FrameSize getSize() {
        return new FrameSize(width, height);
    }

    public boolean isEmpty() {
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    /** The size a label laid out in this rectangle takes: its width and height. */
    public FrameSize getLabelSize() {
        return getSize();
    }

    /** Sets the width and height from a size, keeping the location. */
    public void setLabelSize(FrameSize value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    /** The size available for layout inside this rectangle. */
    public FrameSize getLayoutSize() {
        return getSize();
    }

    /** The width available for layout inside this rectangle. */
    public int getAvailableWidth() {
        return width;
    }

    /** The height available for layout inside this rectangle. */
    public int getAvailableHeight() {
        return height;
    }

    public RectangleConverter copy() {
        return new RectangleConverter(x, y, width, height);
    }

    @Override
    public RectangleConverter clone() {
        return copy();
    }

    public RectangleConverter cloneRect() {
        return copy();
    }

    public RectangleConverter cloneValue() {
        return copy();
    }

    public RectangleConverter getRectangle() {
        return copy();
    }

    /** Puts this rectangle's location and size into the given float rectangle. */
    public void transformRect(RectangleF target) {
        target.setX(x);
        target.setY(y);
        target.setWidth(width);
        target.setHeight(height);
    }

    public RectangleConverter getRect() {
        return copy();
    }

    public RectangleConverter toRectangle() {
        return copy();
    }

    public RectangleConverter getValue() {
        return copy();
    }

    public RectangleF toPacked() {
        return RectangleF.fromRectangle(this);
    }

    public RectangleF toRectangleF() {
        return toPacked();
    }

    public RectangleF toLong() {
        return toPacked();
    }

    /** Writes this rectangle into target. */
    public void copyTo(RectangleConverter target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    public void applyTo(RectangleConverter target) {
        copyTo(target);
    }

    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public void inflate(int dx, int dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public boolean contains(int px, int py) {
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean intersectsWith(RectangleConverter rect) {
        return rect.x < x + width && x < rect.x + rect.width && rect.y < y + height && y < rect.y + rect.height;
    }

    /** The overlap of a and b, or an empty rectangle when they do not overlap. */
    public static RectangleConverter intersect(RectangleConverter a, RectangleConverter b) {
        int l = Math.max(a.x, b.x);
        int r = Math.min(a.x + a.width, b.x + b.width);
        int t = Math.max(a.y, b.y);
        int btm = Math.min(a.y + a.height, b.y + b.height);
        if (r >= l && btm >= t) {
            return new RectangleConverter(l, t, r - l, btm - t);
        }
        return new RectangleConverter();
    }

    /** Replaces this rectangle by its overlap with rect. */
    public void intersect(RectangleConverter rect) {
        intersect(this, rect).copyTo(this);
    }

    public static RectangleConverter union(RectangleConverter a, RectangleConverter b) {
        int l = Math.min(a.x, b.x);
        int t = Math.min(a.y, b.y);
        int r = Math.max(a.x + a.width, b.x + b.width);
        int btm = Math.max(a.y + a.height, b.y + b.height);
        return new RectangleConverter(l, t, r - l, btm - t);
    }

    public static boolean isEqual(RectangleConverter a, RectangleConverter b) {
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RectangleConverter && isEqual(this, (RectangleConverter) obj);
    }

    @Override
    public int hashCode() {
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
