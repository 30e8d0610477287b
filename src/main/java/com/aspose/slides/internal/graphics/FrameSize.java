package com.aspose.slides.internal.graphics;

/**
 * An integer width and height. Some callers keep a (start, length) pair in it: getStart reads
 * the width and getLength the height. It behaves as a value: copy it before changing a shared one.
 */
public class FrameSize implements Cloneable {
    /** Shared zero size; treat as read-only. */
    public static final FrameSize EMPTY = new FrameSize();
    public static final FrameSize DEFAULT = EMPTY;

    private int width;
    private int height;

    public FrameSize() {
    }

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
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

    public int getStart() {
        return width;
    }

    public int getLength() {
        return height;
    }

    public boolean isEmpty() {
        return width == 0 && height == 0;
    }

    public FrameSize copy() {
        return new FrameSize(width, height);
    }

    @Override
    public FrameSize clone() {
        return copy();
    }

    public FrameSize cloneSize() {
        return copy();
    }

    public FrameSize getSize() {
        return copy();
    }

    /** Writes this size into target. */
    public void copyTo(FrameSize target) {
        target.width = width;
        target.height = height;
    }

    /** A copy of size; {@link #getFlags()} gives it in floating point. */
    public static FrameSize fromSize(FrameSize size) {
        return size.copy();
    }

    /** The size of an Android size value. */
    public static FrameSize fromSize(android.util.Size size) {
        return new FrameSize(size.getWidth(), size.getHeight());
    }

    /** The same size as an Android size value. */
    public static android.util.Size toSize(FrameSize size) {
        return new android.util.Size(size.width, size.height);
    }

    /** The same size in floating point. */
    public SizeF getFlags() {
        return toSizeF(this);
    }

    public static SizeF toSizeF(FrameSize size) {
        return new SizeF(size.width, size.height);
    }

    public static boolean areEqual(FrameSize a, FrameSize b) {
        return a.width == b.width && a.height == b.height;
    }

    public static boolean notEqual(FrameSize a, FrameSize b) {
        return !areEqual(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FrameSize && areEqual(this, (FrameSize) obj);
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "{Width=" + width + ", Height=" + height + "}";
    }

    public static com.aspose.slides.internal.drawing.FrameSizeF toFrameSizeF(FrameSize size) {
        return new com.aspose.slides.internal.drawing.FrameSizeF(size.width, size.height);
    }
}
