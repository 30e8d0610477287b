package com.aspose.slides.internal.imaging;

/** One entry of an image palette, as an ARGB colour; entries are equal when their colours are. */
public final class PaletteColor {
    private final int argb;

    public PaletteColor(int argb) {
        this.argb = argb;
    }

    public int toArgb() {
        return argb;
    }

    public int getAlpha() {
        return argb >>> 24;
    }

    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PaletteColor && ((PaletteColor) obj).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
