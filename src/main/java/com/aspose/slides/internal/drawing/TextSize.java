package com.aspose.slides.internal.drawing;

/** The measured width and height of a piece of text, in points. */
public class TextSize {
    private float width;
    private float height;

    public TextSize() {
    }

    public TextSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    /** An independent copy. */
    public final TextSize deepClone() {
        return new TextSize(width, height);
    }
}
