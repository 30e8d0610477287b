/*
 * Decodes a TIFF image object into a bitmap once and caches it for later loads. save triggers
 * loadBitmap and writes the cached bitmap with TIFF options; when decoding throws a runtime
 * exception, loadBitmap returns null and save writes nothing.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.codecs.DecodeOptions;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.cos.CosObjectWrapper;

/**
 * Represents an image in TIFF format.
 * Handles loading and saving TIFF images.
 */
public class TiffImage extends RasterImage {

    private Bitmap2 cachedBitmap;
    private static final DecodeOptions decodeSettings = DecodeOptions.forTiff();

    public TiffImage(CosObjectWrapper source) {
        super(source, "tiff");

    }

    /**
     * Loads the TIFF image as a bitmap.
     */
    @Override
    public Bitmap2 loadBitmap() {
        // A failed attempt leaves this null, so the next call decodes again.
        if (cachedBitmap != null) {
            return cachedBitmap;
        }

        try {

            byte[] bytes = getInfo().toBytes();
            MemoryStream memoryStream = new MemoryStream(bytes);
            try {
                cachedBitmap = new Bitmap2(memoryStream);
                return cachedBitmap;
            } finally {
                // Runs whether the bitmap was created or the constructor threw, so the stream is
                // released either way.
                memoryStream.dispose();
            }

        } catch (RuntimeException e) {
            return null;
        }
    }


    @Override
    public void save(ImageStream stream) {
        loadBitmap();
        if (cachedBitmap != null) {
            cachedBitmap.save(stream, decodeSettings);
        }
    }
}
