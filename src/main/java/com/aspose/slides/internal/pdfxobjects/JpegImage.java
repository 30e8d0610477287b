/*
 * Turns a JPEG image object into a cached bitmap by loading its bytes into an image source and
 * building the bitmap from that source. save relies on loadBitmap to fill the cache and writes
 * only when that succeeded. Failures, including empty data, return null and are not cached, so the
 * next call retries.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.codecs.DecodeOptions;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.cos.CosObjectWrapper;

/**
 * Represents an image in JPEG format.
 * Handles loading and saving JPEG images.
 */
public class JpegImage extends RasterImage {

    private Bitmap2 cachedBitmap;
    /**
     * Holds the bytes from the latest load attempt, kept even when decoding fails.
     */
    private byte[] rawData;

    private static final DecodeOptions decodeSettings = DecodeOptions.forJpeg();

    public JpegImage(CosObjectWrapper source) {
        super(source, "jpg");

    }

    /**
     * Loads the JPEG image as a bitmap.
     */
    @Override
    public Bitmap2 loadBitmap() {
        if (cachedBitmap != null) {
            return cachedBitmap;
        }

        try {
            rawData = getInfo().toBytes();
            // Empty data returns null before any stream is opened, leaving the cache empty.
            if (rawData.length == 0) {
                return null;
            }

            MemoryStream memoryStream = new MemoryStream(rawData);
            try {
                ImageSource imageSource = ImageSource.load(memoryStream);
                try {
                    if (imageSource != null) {
                        MemoryStream outStream = new MemoryStream();
                        try {
                            imageSource.save(outStream, decodeSettings);
                            // The bitmap is built while the source is still open; the finally
                            // below disposes the source only afterwards.
                            cachedBitmap = new Bitmap2(imageSource);
                        } finally {
                            outStream.dispose();
                        }
                    }


                } finally {
                    if (imageSource != null) {
                        imageSource.dispose();
                    }
                }
            } finally {
                memoryStream.dispose();
            }
            // Null here when ImageSource.load gave no source.
            return cachedBitmap;

        } catch (RuntimeException e) {
            return null;
        }
    }


    @Override
    public void save(ImageStream stream) {
        loadBitmap();
        // Skipped when loading failed, so nothing is written.
        if (cachedBitmap != null) {
            cachedBitmap.save(stream, decodeSettings);
        }
    }
}
