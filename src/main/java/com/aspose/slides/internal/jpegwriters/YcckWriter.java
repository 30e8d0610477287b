package com.aspose.slides.internal.jpegwriters;

import com.aspose.slides.internal.color.PixelFormat;
import com.aspose.slides.internal.imaging.PixelSink;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.jpeg.ImageWriter;

/**
 * Packs ARGB pixels into Adobe YCCK bytes: the device CMYK separation, then C, M, Y inverted and
 * taken through the YCbCr transform as if they were R, G, B, and K stored inverted. The RGB and
 * CMYK profile streams name the spaces the samples stand in; the separation itself is the device
 * one, the same that CmykWriter uses.
 */
public class YcckWriter extends ImageWriter
{
    private final ImageStream rgbProfile;
    private final ImageStream cmykProfile;

    public YcckWriter(PixelSink output, ImageStream rgbProfile, ImageStream cmykProfile)
    {
        this.output = output;
        this.format = PixelFormat.getYcck();
        this.rgbProfile = rgbProfile;
        this.cmykProfile = cmykProfile;
    }

    public final ImageStream getRgbProfile()
    {
        return rgbProfile;
    }

    public final ImageStream getCmykProfile()
    {
        return cmykProfile;
    }

    @Override
    protected void pack(int[] source, byte[] destination)
    {
        for (int i = 0, j = 0; i < source.length && j + 3 < destination.length; i++)
        {
            int[] cmyk = YCbCr.toCmyk(source[i]);
            int r = 255 - cmyk[0];
            int g = 255 - cmyk[1];
            int b = 255 - cmyk[2];
            destination[j++] = (byte) YCbCr.luma(r, g, b);
            destination[j++] = (byte) YCbCr.cb(r, g, b);
            destination[j++] = (byte) YCbCr.cr(r, g, b);
            destination[j++] = (byte) (255 - cmyk[3]);
        }
    }
}
