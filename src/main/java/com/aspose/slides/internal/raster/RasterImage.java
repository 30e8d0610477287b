/*
 * Holds an image's width, height and pixel storage, refusing negative sizes and any buffer too
 * short for width * height pixels. The three-argument constructor allocates a zero-filled buffer
 * sized by checkedSize, while the other accepts existing ImageData, whose buffer may be longer
 * than needed.
 */
package com.aspose.slides.internal.raster;

/**
 * An uncompressed image stored row by row without padding: pixel (x, y) starts at byte
 * (x + y * width) * bytesPerPixel of its buffer.
 */
public class RasterImage {
    private final int width;
    private final int height;
    private final ImageData imageData;

    /** A zero-filled image. */
    public RasterImage(int width, int height, int bytesPerPixel) {
        this(width, height, new ImageData(new PixelBuffer(checkedSize(width, height, bytesPerPixel)), bytesPerPixel));
    }

    public RasterImage(int width, int height, ImageData imageData) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width and height must not be negative");
        }
        // The product is taken in long so that large sizes cannot wrap to a small int and pass;
        // 65536 * 65536 * 1 would be 0 as an int.
        if (imageData.getBuffer().getLength() < (long) width * height * imageData.getBytesPerPixel()) {
            throw new IllegalArgumentException("The buffer is smaller than width * height pixels.");
        }
        this.width = width;
        this.height = height;
        this.imageData = imageData;
    }

    private static int checkedSize(int width, int height, int bytesPerPixel) {
        // With 30000 * 30000 * 4 = 3,600,000,000, the size exceeds Integer.MAX_VALUE and is
        // rejected instead of being cast to a negative length.
        long size = (long) width * height * bytesPerPixel;
        if (width < 0 || height < 0 || bytesPerPixel <= 0 || size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid image size.");
        }
        return (int) size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
