package com.aspose.slides.internal.textmaster;

/**
 * An anchor record of a shape, read as a rectangle: left, top, width and height in the units of
 * the coordinate space it belongs to.
 */
public abstract class AnchorRect extends Record {
    protected AnchorRect(int type) {
        super(type);
    }

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();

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
