package com.aspose.slides.internal.images;

/**
 * The sRGB transfer function: channels between gamma-encoded sRGB and linear light (scRGB), as
 * fractions of 1. Each channel is passed in a one-element array and converted in place.
 */
public final class ColorSpace {
    private ColorSpace() {
    }

    /** sRGB to linear: c / 12.92 up to 0.04045, ((c + 0.055) / 1.055)^2.4 above. */
    public static void toLinearRgb(float[] r, float[] g, float[] b) {
        r[0] = toLinear(r[0]);
        g[0] = toLinear(g[0]);
        b[0] = toLinear(b[0]);
    }

    /** Linear to sRGB, the inverse of toLinearRgb: c * 12.92 up to 0.0031308. */
    public static void toSrgb(float[] r, float[] g, float[] b) {
        r[0] = toGamma(r[0]);
        g[0] = toGamma(g[0]);
        b[0] = toGamma(b[0]);
    }

    private static float toLinear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static float toGamma(float c) {
        return c <= 0.0031308f ? c * 12.92f : (float) (1.055 * Math.pow(c, 1.0 / 2.4) - 0.055);
    }
}
