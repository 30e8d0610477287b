package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Brings image data into a form a fixed page can hold: JPEG, PNG and TIFF data stay as they are;
 * other raster data (BMP, GIF, ...) are decoded and stored as PNG.
 */
public class ImageConverter
{
    /** Format code of PNG in RasterImage.save and ImageFormatDetector.getFormatType. */
    private static final int PNG = 5;

    protected ImageConverter()
    {
    }

    /**
     * The data as they are when their format can be kept (JPEG 4, PNG 5, TIFF 8 of
     * ImageFormatDetector) or is a metafile (EMF, WMF), which cannot be decoded to pixels here;
     * else the data decoded and encoded as PNG.
     */
    public static byte[] prepare(byte[] data)
    {
        int format = ImageFormatDetector.detectFormat(data);
        if (format == 4 || format == PNG || format == 8 || ImageFormatDetector.isVectorType(format))
        {
            return data;
        }

        RasterImage image = new RasterImage(data);
        try
        {
            return encode(image);
        }
        finally
        {
            image.dispose();
        }
    }

    /** The image encoded as PNG. */
    public static byte[] encode(RasterImage image)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            image.save(stream, PNG);
            return stream.toArray();
        }
        finally
        {
            stream.dispose();
        }
    }
}
