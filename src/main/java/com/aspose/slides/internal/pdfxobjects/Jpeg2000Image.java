/*
 * Decodes a JPEG 2000 image object into a bitmap on first request and keeps it, so later loads and
 * saves reuse it. save calls loadBitmap first, then writes the cached bitmap with the shared
 * static options; if decoding failed, nothing is written.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.codecs.DecodeOptions;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.cos.CosObjectWrapper;

public class Jpeg2000Image extends RasterImage {


    private Bitmap2 cachedBitmap = null;
    private static final DecodeOptions decodeSettings = DecodeOptions.forJpeg();

    public Jpeg2000Image(CosObjectWrapper cos) {
        super(cos, "jpx");
    }

    @Override
    public Bitmap2 loadBitmap() {
        // A failed decode leaves the cache null, so each later call tries again.
        if (cachedBitmap != null) { // early return for cache
            return cachedBitmap;
        }

        try {
            byte[] vector = getInfo().toBytes();
            MemoryStream memoryStream = new MemoryStream(vector);
            try {
                this.cachedBitmap = new Bitmap2(memoryStream);
                return this.cachedBitmap;
            } finally {
                memoryStream.dispose();
            }
        } catch (RuntimeException ex) {
            return null;
        }
    }


    @Override
    public void save(ImageStream imageStream) {
        loadBitmap();
        if (cachedBitmap != null) {
            cachedBitmap.save(imageStream, decodeSettings);
        }
    }
}
