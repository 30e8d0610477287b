package com.aspose.slides.internal.model;

/** How text is set: left to right (the default) or right to left. */
public class TextOptions {
    private boolean rightToLeft;

    public TextOptions() {
    }

    public TextOptions(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean value) {
        rightToLeft = value;
    }

    public TextOptions copy() {
        return new TextOptions(rightToLeft);
    }
}
