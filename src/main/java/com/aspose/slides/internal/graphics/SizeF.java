package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * A width and height in floating point. It behaves as a value: callers copy it with
 * {@link #copy()} and write it into another instance with {@link #copyTo(SizeF)}.
 */
public class SizeF implements Cloneable {
    /** Shared zero size; treat as read-only and copy before changing. */
    public static final SizeF EMPTY = new SizeF();
    public static final SizeF Empty = EMPTY;
    public static final SizeF ZERO = EMPTY;

    private float width;
    private float height;

    public SizeF() {
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A size whose width and height are the point's X and Y. */
    public SizeF(PointF2 point) {
        this(point.coordX, point.coordY);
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

    public boolean isEmpty() {
        return width == 0f && height == 0f;
    }

    public SizeF copy() {
        return new SizeF(width, height);
    }

    public SizeF cloneSize() {
        return copy();
    }

    public SizeF deepClone() {
        return copy();
    }

    public SizeF toSizeF() {
        return copy();
    }

    public SizeF getSize() {
        return copy();
    }

    public SizeF getValue() {
        return copy();
    }

    @Override
    public SizeF clone() {
        return copy();
    }

    /** Writes this size into target. */
    public void copyTo(SizeF target) {
        target.width = width;
        target.height = height;
    }

    public void cloneTo(SizeF target) {
        copyTo(target);
    }

    /** The whole-number size, both sides truncated toward zero (720.6 x 540.9 gives 720 x 540). */
    public FrameSize toFrameSize() {
        return new FrameSize((int) width, (int) height);
    }

    public PointF2 toPointF() {
        return new PointF2(width, height);
    }

    /** The component-wise sum; both inputs stay unchanged. */
    public static SizeF add(SizeF one, SizeF another) {
        return new SizeF(one.width + another.width, one.height + another.height);
    }

    public static SizeF combine(SizeF one, SizeF another) {
        return add(one, another);
    }

    public static SizeF subtract(SizeF one, SizeF another) {
        return new SizeF(one.width - another.width, one.height - another.height);
    }

    public static boolean areEqual(SizeF one, SizeF another) {
        return one.width == another.width && one.height == another.height;
    }

    public static boolean notEquals(SizeF one, SizeF another) {
        return !areEqual(one, another);
    }

    public SizeF getSizeF() {
        return copy();
    }

    /** Same as {@link #copy()}: the size a nested SVG element is measured against. */
    public SizeF getResources() {
        return copy();
    }

    /** Same as {@link #copy()}: the size of the viewport a nested SVG element sees. */
    public SizeF getViewport() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SizeF && areEqual(this, (SizeF) obj);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(width + 0f) ^ (Float.floatToIntBits(height + 0f) * 31);
    }

    @Override
    public String toString() {
        return "{Width=" + width + ", Height=" + height + "}";
    }
}
