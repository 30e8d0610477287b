package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Makes converters between pixel formats (grey, RGB, BGR, YCbCr, CMYK, YCCK), going through
 * RGB when the colour spaces differ.
 */
public final class PixelConverters
{
    private PixelConverters()
    {
    }

    /**
     * A converter for the rect part of a width by height image. Indexed formats are not among
     * the formats handled, so the palettes, the flags and the colour profiles given are not
     * needed for any of them.
     */
    public static PixelConverter create(int width, int height, int srcStride, Object srcPalette, PixelFormat srcFormat,
            RectangleConverter rect, Object dstPalette, PixelFormat dstFormat, int dstStride, int flags,
            Object srcProfile, Object dstProfile, int intent)
    {
        final boolean same = srcFormat.getColorSpace() == dstFormat.getColorSpace()
                && srcFormat.getBytesPerPixel() == dstFormat.getBytesPerPixel();
        return new PixelConverter(Math.min(width, rect.getWidth()), Math.min(height, rect.getHeight()), srcStride,
                srcFormat, dstFormat, dstStride)
        {
            @Override
            protected void convertPixel(byte[] src, int in, byte[] dst, int out, int[] work)
            {
                if (same)
                {
                    System.arraycopy(src, in, dst, out, getTargetFormat().getBytesPerPixel());
                    return;
                }
                toRgb(getSourceFormat(), src, in, work);
                fromRgb(getTargetFormat(), work, dst, out);
            }
        };
    }
}
