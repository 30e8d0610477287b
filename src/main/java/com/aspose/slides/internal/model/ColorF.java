package com.aspose.slides.internal.model;

/** A colour with channels from 0 to 1. */
public class ColorF {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public ColorF(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** An opaque colour from 0..255 channels. */
    public static ColorF fromRgb(int red, int green, int blue) {
        return new ColorF((red & 0xFF) / 255f, (green & 0xFF) / 255f, (blue & 0xFF) / 255f, 1f);
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }

    /** The colour as a packed ARGB value, each channel rounded to 0..255. */
    public int toArgb() {
        return (channel(alpha) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255)));
    }
}
