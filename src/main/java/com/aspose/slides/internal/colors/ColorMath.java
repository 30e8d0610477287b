package com.aspose.slides.internal.colors;

/**
 * Pixel arithmetic on 32-bit ARGB values held in longs.
 */
public final class ColorMath
{
    private ColorMath()
    {
    }

    /**
     * Composites the pixel's colour at the given alpha (0..255, read unsigned) over the background
     * colour and returns an opaque ARGB value: each channel is (p * a + b * (255 - a)) / 255,
     * rounded. For example red at alpha 128 over white gives 0xFFFF7F7F.
     */
    public static long blendPixel(long pixel, long background, byte alpha)
    {
        int a = alpha & 0xFF;
        long result = 0xFF000000L;
        for (int shift = 0; shift <= 16; shift += 8)
        {
            long p = (pixel >> shift) & 0xFF;
            long b = (background >> shift) & 0xFF;
            long c = (p * a + b * (255 - a) + 127) / 255;
            result |= c << shift;
        }
        return result;
    }
}
