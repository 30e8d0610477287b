package com.aspose.slides;

/**
 * A pair of lengths used in chart layout, most often an available or measured size. The first
 * value is read as x or as the width, the second as y or as the height.
 */
class LayoutPoint {
    private float x;
    private float y;

    public LayoutPoint() {
    }

    public LayoutPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    /**
     * The first value, read as a width.
     */
    public final float getWidth() {
        return x;
    }

    /**
     * The second value, read as a height.
     */
    public final float getHeight() {
        return y;
    }

    /**
     * The first value, read as the width given to a laid-out element (same as getWidth).
     */
    public final float getLayoutWidth() {
        return x;
    }

    /**
     * The second value, read as the height given to a laid-out element (same as getHeight).
     */
    public final float getLayoutHeight() {
        return y;
    }

    /**
     * The first value, read as the length along the value axis that a series or a bar is laid
     * out against (same as getX).
     */
    public final float getValue() {
        return x;
    }

    /**
     * The pair read as the size of an area (a copy).
     */
    public final LayoutPoint getSize() {
        return new LayoutPoint(x, y);
    }

    /**
     * The left top corner of the area the pair stands for. A plain pair is only a size, so its
     * area starts at the origin; an area with a position (CenteredPoint) gives that position.
     */
    public LayoutPoint getLocation() {
        return new LayoutPoint(0, 0);
    }

    public final LayoutPoint copy() {
        return new LayoutPoint(x, y);
    }

    public final void copyTo(LayoutPoint target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LayoutPoint)) {
            return false;
        }
        LayoutPoint other = (LayoutPoint) obj;
        return other.x == x && other.y == y;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }
}
