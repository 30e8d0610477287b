/*
 * Fixes the three pixel kinds a frame can hold as shared constants. The constructor is private, so
 * these three are the only instances, reached through rgb, argb and indexed, and two formats can
 * be compared by identity.
 */
package com.aspose.slides.internal.imaging;

/** The kind of pixels a decoded frame holds: 24-bit RGB, 32-bit ARGB, or 8-bit palette indexes. */
public final class PixelFormat {
    /**
     * 24 bits, no alpha, not indexed; the name given here is what toString returns.
     */
    private static final PixelFormat RGB = new PixelFormat("Rgb", 24, false, false);
    private static final PixelFormat ARGB = new PixelFormat("Argb", 32, true, false);
    private static final PixelFormat INDEXED = new PixelFormat("Indexed", 8, false, true);

    private final String name;
    private final int bitsPerPixel;
    private final boolean alpha;
    private final boolean indexed;

    private PixelFormat(String name, int bitsPerPixel, boolean alpha, boolean indexed) {
        this.name = name;
        this.bitsPerPixel = bitsPerPixel;
        this.alpha = alpha;
        this.indexed = indexed;
    }

    public static PixelFormat rgb() {
        return RGB;
    }

    public static PixelFormat argb() {
        return ARGB;
    }

    public static PixelFormat indexed() {
        return INDEXED;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public boolean hasAlpha() {
        return alpha;
    }

    /**
     * True only for INDEXED, whose 8 bits per pixel are palette positions rather than colour
     * values.
     */
    public boolean isIndexed() {
        return indexed;
    }

    @Override
    public String toString() {
        return name;
    }
}
