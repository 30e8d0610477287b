package com.aspose.slides.internal.decoding;

/**
 * Tests on pixel format codes, which use the bit layout of the GDI+ PixelFormat values: bits 8-15
 * the bits per pixel, 0x40000 alpha, 0x80000 premultiplied alpha, 0x10000 indexed.
 */
public final class PixelFormats {
    public static final int ALPHA = 0x40000;
    public static final int PREMULTIPLIED_ALPHA = 0x80000;
    public static final int INDEXED = 0x10000;

    private PixelFormats() {
    }

    public static boolean hasAlpha(int pixelFormat) {
        return (pixelFormat & (ALPHA | PREMULTIPLIED_ALPHA)) != 0;
    }

    public static boolean isIndexed(int pixelFormat) {
        return (pixelFormat & INDEXED) != 0;
    }

    public static int getBitsPerPixel(int pixelFormat) {
        return (pixelFormat >> 8) & 0xFF;
    }
}
