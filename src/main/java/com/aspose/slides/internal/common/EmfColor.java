/*
 * Keeps one colour as three bytes, builds it from a packed COLORREF value and converts it to a
 * fully opaque ArgbColor.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.graphics.ArgbColor;

/** A metafile COLORREF: red, green and blue bytes (the fourth byte is reserved). Always opaque. */
public final class EmfColor {
    private final int red;
    private final int green;
    private final int blue;

    public EmfColor(int red, int green, int blue) {
        // Masking keeps only the low byte, so 256 becomes 0 and -1 becomes 255.
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
    }

    /** From the 32-bit COLORREF value 0x00BBGGRR. */
    public static EmfColor fromColorRef(long colorRef) {
        // Each shift brings one byte down and the constructor masks it; for 0x00336699 red is
        // 0x99, green 0x66 and blue 0x33.
        return new EmfColor((int) colorRef, (int) (colorRef >> 8), (int) (colorRef >> 16));
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public ArgbColor toColor() {
        return ArgbColor.fromArgb(255, red, green, blue);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmfColor && ((EmfColor) obj).red == red && ((EmfColor) obj).green == green
                && ((EmfColor) obj).blue == blue;
    }

    @Override
    public int hashCode() {
        // Repacks the bytes in COLORREF order, so distinct colours always get distinct hashes.
        return (blue << 16) | (green << 8) | red;
    }

    @Override
    public String toString() {
        return "R: " + red + ", G: " + green + ", B: " + blue;
    }
}
