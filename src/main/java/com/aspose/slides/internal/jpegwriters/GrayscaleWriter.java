/*
 * Converts ARGB pixels to 8-bit grey using the shared BT.601 luma weights.
 */
package com.aspose.slides.internal.jpegwriters;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.jpeg.ImageWriter;

/**
 * Packs ARGB pixels into one luminance byte each (ITU-R BT.601 weights).
 */
public class GrayscaleWriter extends ImageWriter
{
    public GrayscaleWriter(PixelSink output)
    {
        this.output = output;
        this.format = PixelFormat.getGray();
    }

    @Override
    protected void pack(int[] source, byte[] destination)
    {
        // Writes one byte per pixel and stops when either array runs out.
        for (int i = 0, j = 0; i < source.length && j < destination.length; i++)
        {
            int p = source[i];
            // Alpha is ignored; opaque red 0xFFFF0000 gives round(0.299 * 255) = 76.
            destination[j++] = (byte) YCbCr.luma((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF);
        }
    }
}
