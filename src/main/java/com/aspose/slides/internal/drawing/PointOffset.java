package com.aspose.slides.internal.drawing;

/** A whole-pixel offset by which drawn content is moved. */
public class PointOffset {
    private final int offsetX;
    private final int offsetY;

    public PointOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** A copy of this offset. */
    public PointOffset toPoint() {
        return new PointOffset(offsetX, offsetY);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
