package com.aspose.slides.internal.drawing;

/** A frame's width and height in floating point, handled by value: copy before keeping it. */
public class FrameSizeF {
    private float width;
    private float height;

    public FrameSizeF() {
    }

    public FrameSizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float value) {
        height = value;
    }

    public final FrameSizeF copy() {
        return new FrameSizeF(width, height);
    }
}
