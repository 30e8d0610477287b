package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * An integer point as metafile records give it, and its conversion to a floating point
 * {@link PointF2} through {@link #convert} and {@link #getValue()}.
 */
public class PointConverter implements Cloneable {
    private int x;
    private int y;

    public PointConverter() {
    }

    public PointConverter(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** A copy of point, ready to be read as a float point. */
    public static PointConverter convert(PointConverter point) {
        return point.copy();
    }

    public static PointConverter convert(Point point) {
        return new PointConverter(point.getX(), point.getY());
    }

    /** The same point in floating point. */
    public PointF2 getValue() {
        return new PointF2(x, y);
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

    public PointConverter copy() {
        return new PointConverter(x, y);
    }

    @Override
    public PointConverter clone() {
        return copy();
    }

    public void copyTo(PointConverter target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PointConverter && ((PointConverter) obj).x == x && ((PointConverter) obj).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + "}";
    }
}
