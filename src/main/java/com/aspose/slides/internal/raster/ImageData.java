package com.aspose.slides.internal.raster;

/** The pixel storage of a raster image: its bytes and how many of them make one pixel. */
public class ImageData {
    private final PixelBuffer buffer;
    private final int bytesPerPixel;

    public ImageData(PixelBuffer buffer, int bytesPerPixel) {
        if (bytesPerPixel <= 0) {
            throw new IllegalArgumentException("bytesPerPixel");
        }
        this.buffer = buffer;
        this.bytesPerPixel = bytesPerPixel;
    }

    public PixelBuffer getBuffer() {
        return buffer;
    }

    public int getBytesPerPixel() {
        return bytesPerPixel;
    }
}
