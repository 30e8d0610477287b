package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * Turns Adobe YCCK samples into CMYK: Y, Cb and Cr give R, G and B (JFIF formulas), whose
 * complements are C, M and Y; K is copied.
 */
public class YcckToCmykConverter extends PixelConverter
{
    public YcckToCmykConverter(int width, int height, int srcStride, PixelFormat srcFormat,
            RectangleConverter rect, PixelFormat dstFormat, int dstStride)
    {
        super(Math.min(width, rect.getWidth()), Math.min(height, rect.getHeight()), srcStride, srcFormat, dstFormat, dstStride);
    }

    @Override
    protected void convertPixel(byte[] src, int in, byte[] dst, int out, int[] work)
    {
        yccToRgb(src[in] & 0xFF, src[in + 1] & 0xFF, src[in + 2] & 0xFF, work);
        dst[out] = (byte) (255 - work[0]);
        dst[out + 1] = (byte) (255 - work[1]);
        dst[out + 2] = (byte) (255 - work[2]);
        dst[out + 3] = src[in + 3];
    }
}
