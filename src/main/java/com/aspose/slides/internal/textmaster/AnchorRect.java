package com.aspose.slides.internal.textmaster;

/**
 * An anchor record of a shape, read as a rectangle: left, top, width and height in the units of
 * the coordinate space it belongs to. Subclasses read and write the four edges in their record's
 * layout.
 */
public abstract class AnchorRect extends Record {
    protected int left;
    protected int top;
    protected int right;
    protected int bottom;

    protected AnchorRect(int type) {
        super(type);
    }

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        left = value;
    }

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }

    public final int getBottom() {
        return bottom;
    }

    public final void setBottom(int value) {
        bottom = value;
    }

    public final int getX() {
        return getLeft();
    }

    public final int getY() {
        return getTop();
    }

    public int getWidth() {
        return getRight() - getLeft();
    }

    public int getHeight() {
        return getBottom() - getTop();
    }
}
