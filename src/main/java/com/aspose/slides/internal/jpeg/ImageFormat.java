package com.aspose.slides.internal.jpeg;

import com.aspose.slides.internal.color.PixelFormat;

/**
 * The layout of decoded pixels: the pixel format and, for indexed pixels, the palette (ARGB
 * entries; null for direct colour).
 */
public final class ImageFormat {
    private final PixelFormat pixelFormat;
    private final int[] palette;

    public ImageFormat(PixelFormat pixelFormat) {
        this(pixelFormat, null);
    }

    public ImageFormat(PixelFormat pixelFormat, int[] palette) {
        if (pixelFormat == null) {
            throw new IllegalArgumentException("pixelFormat");
        }
        this.pixelFormat = pixelFormat;
        this.palette = palette;
    }

    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public int[] getPalette() {
        return palette;
    }
}
