package com.aspose.slides.internal.conversion;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * Converts a bitmap to 1 bit per pixel (pixel format 196865, Format1bppIndexed): a pixel whose
 * luminance, over white, is at least half becomes white, any other black.
 */
public class MonochromeConverter {
    public static final int FORMAT_1BPP_INDEXED = 196865;

    private final int threshold;

    public MonochromeConverter() {
        this(128);
    }

    /** threshold: the luminance (0..255) from which a pixel becomes white. */
    public MonochromeConverter(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap2 convert(Bitmap2 source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap2 result = new Bitmap2(w, h, FORMAT_1BPP_INDEXED);
        result.setResolution(source.getHorizontalResolution(), source.getVerticalResolution());
        int[] src = source.getArgbPixels();
        int[] dst = result.getArgbPixels();
        for (int i = 0; i < w * h; i++) {
            dst[i] = luminance(src[i]) >= threshold ? 0xFFFFFFFF : 0xFF000000;
        }
        return result;
    }

    /** Rec. 601 luminance of the pixel composited over white. */
    static int luminance(int argb) {
        int a = argb >>> 24;
        int r = ((argb >> 16) & 0xFF) * a / 255 + 255 - a;
        int g = ((argb >> 8) & 0xFF) * a / 255 + 255 - a;
        int b = (argb & 0xFF) * a / 255 + 255 - a;
        return (299 * r + 587 * g + 114 * b) / 1000;
    }
}
