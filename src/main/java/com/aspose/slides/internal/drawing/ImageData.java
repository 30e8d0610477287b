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

    /**
     * The pixel class the converters pass as the fourth argument: 0 RGB, 1 indexed, 2 gray (see
     * {@code RasterImage.convertToPixelData}).
     */
    public final int getPixelFormat() {
        return width;
    }

    /** The bits per colour component, the fifth argument. */
    public final int getBitsPerComponent() {
        return height;
    }

    /** The alpha bytes (one per pixel), the second argument; may be null or empty. */
    public final byte[] getAlpha() {
        return palette;
    }

    public final boolean hasAlpha() {
        return palette != null && palette.length > 0;
    }

    /** Whether some pixel is not fully opaque, the third argument. */
    public final boolean hasTransparency() {
        return indexed;
    }

    /** True when there are pixel bytes to write. */
    public final boolean isValid() {
        return pixels != null && pixels.length > 0;
    }
}
