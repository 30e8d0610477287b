package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.graphics.ImageSource;

/**
 * Draws part of a source bitmap (source rectangle) into a destination rectangle with a raster
 * operation (the flags), optionally through a mask.
 */
public class BitmapElement extends Element {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int srcX;
    private final int srcY;
    private final int srcWidth;
    private final int srcHeight;
    private final long flags;
    private final ImageSource mask;

    public BitmapElement(int type, int x, int y, int width, int height, int srcX, int srcY, int srcWidth,
            int srcHeight, long flags, ImageSource mask) {
        super(type);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.srcX = srcX;
        this.srcY = srcY;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.flags = flags;
        this.mask = mask;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSrcX() {
        return srcX;
    }

    public int getSrcY() {
        return srcY;
    }

    public int getSrcWidth() {
        return srcWidth;
    }

    public int getSrcHeight() {
        return srcHeight;
    }

    /** The raster operation code. */
    public long getFlags() {
        return flags;
    }

    /** The mask image, or null. */
    public ImageSource getMask() {
        return mask;
    }

    private com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
    private com.aspose.slides.internal.graphics.ArgbColor backgroundColor = com.aspose.slides.internal.graphics.ArgbColor.WHITE;

    /** A copy of the world transform of the source bitmap (identity unless set). */
    public com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        transform = value == null ? new com.aspose.slides.internal.drawing2d.Matrix() : value.copy();
    }

    /** The background colour of a monochrome source (white unless set). */
    public com.aspose.slides.internal.graphics.ArgbColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(com.aspose.slides.internal.graphics.ArgbColor value) {
        backgroundColor = value == null ? com.aspose.slides.internal.graphics.ArgbColor.WHITE : value;
    }
}
