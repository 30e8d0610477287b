package com.aspose.slides.internal.drawing;

/**
 * Immutable holder whose arrays are kept as given, with no copy and no check that their sizes fit
 * width and height.
 */
public class ImageData {
    private final byte[] pixels;
    private final byte[] palette;
    private final boolean indexed;
    private final int width;
    private final int height;

    public ImageData(byte[] pixels, byte[] palette, boolean indexed, int width, int height) {
        this.pixels = pixels;
        this.palette = palette;
        this.indexed = indexed;
        this.width = width;
        this.height = height;
    }

    public final byte[] getPixels() {
        return pixels;
    }

    public final boolean getIndexed() {
        return indexed;
    }

    public final byte[] getPalette() {
        return palette;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
