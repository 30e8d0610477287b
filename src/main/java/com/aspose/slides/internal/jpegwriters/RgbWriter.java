/*
 * Converts ARGB pixels to three bytes each, in red, green, blue order.
 */
package com.aspose.slides.internal.jpegwriters;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.jpeg.ImageWriter;

/**
 * Packs ARGB pixels into red, green and blue bytes; alpha is dropped.
 */
public class RgbWriter extends ImageWriter
{
    public RgbWriter(PixelSink output)
    {
        this.output = output;
        this.format = PixelFormat.getRgb();
    }

    @Override
    protected void pack(int[] source, byte[] destination)
    {
        // The j + 2 check stops the loop unless a whole three-byte pixel still fits.
        for (int i = 0, j = 0; i < source.length && j + 2 < destination.length; i++)
        {
            int p = source[i];
            // The byte cast keeps only the low 8 bits, so no mask is needed; 0x80123456 packs as
            // 0x12, 0x34, 0x56.
            destination[j++] = (byte) (p >> 16);
            destination[j++] = (byte) (p >> 8);
            destination[j++] = (byte) p;
        }
    }
}
