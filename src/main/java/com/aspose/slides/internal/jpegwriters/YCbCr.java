package com.aspose.slides.internal.jpegwriters;

/**
 * JFIF colour arithmetic (ITU-R BT.601, full range), results rounded and clamped to 0..255.
 */
final class YCbCr
{
    private YCbCr()
    {
    }

    private static int clamp(double v)
    {
        long r = Math.round(v);
        return r < 0 ? 0 : r > 255 ? 255 : (int) r;
    }

    static int luma(int r, int g, int b)
    {
        return clamp(0.299 * r + 0.587 * g + 0.114 * b);
    }

    static int cb(int r, int g, int b)
    {
        return clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
    }

    static int cr(int r, int g, int b)
    {
        return clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
    }

    /** Device CMYK of an ARGB pixel: K = 255 - max(R, G, B), the rest relative to it. */
    static int[] toCmyk(int argb)
    {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int k = 255 - Math.max(r, Math.max(g, b));
        if (k == 255)
        {
            return new int[] { 0, 0, 0, 255 };
        }
        int scale = 255 - k;
        return new int[] {
                clamp(255.0 * (scale - r) / scale),
                clamp(255.0 * (scale - g) / scale),
                clamp(255.0 * (scale - b) / scale),
                k };
    }
}
