/*
 * Converts ARGB pixels to three bytes each (Y, Cb, Cr) with the shared full-range formulas,
 * ignoring alpha.
 */
package com.aspose.slides.internal.jpegwriters;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.jpeg.ImageWriter;

/**
 * Packs ARGB pixels into JFIF YCbCr bytes.
 */
public class YCbCrWriter extends ImageWriter
{
    public YCbCrWriter(PixelSink output)
    {
        this.output = output;
        this.format = PixelFormat.getYCbCr();
    }

    @Override
    protected void pack(int[] source, byte[] destination)
    {
        // Each pixel needs three bytes; the loop ends when either the source or the destination
        // runs out.
        for (int i = 0, j = 0; i < source.length && j + 2 < destination.length; i++)
        {
            int p = source[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            // White (255, 255, 255) packs as Y 255, Cb 128, Cr 128, because the chroma weights sum
            // to zero.
            destination[j++] = (byte) YCbCr.luma(r, g, b);
            destination[j++] = (byte) YCbCr.cb(r, g, b);
            destination[j++] = (byte) YCbCr.cr(r, g, b);
        }
    }
}
