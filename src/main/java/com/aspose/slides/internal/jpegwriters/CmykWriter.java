package com.aspose.slides.internal.jpegwriters;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.jpeg.ImageWriter;

/**
 * Packs ARGB pixels into CMYK bytes stored inverted, as Adobe JPEG files keep them (the reader inverts them back); the separation is the device one, black taken as the smallest of C, M, Y.
 */
public class CmykWriter extends ImageWriter
{
    public CmykWriter(PixelSink output)
    {
        this.output = output;
        this.format = PixelFormat.getCmyk();
    }

    @Override
    protected void pack(int[] source, byte[] destination)
    {
        for (int i = 0, j = 0; i < source.length && j + 3 < destination.length; i++)
        {
            int[] cmyk = YCbCr.toCmyk(source[i]);
            for (int k = 0; k < 4; k++)
            {
                destination[j++] = (byte) (255 - cmyk[k]);
            }
        }
    }
}
