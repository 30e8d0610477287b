package com.aspose.slides.internal.images;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;

/** Colour effects applied to the pixels of a bitmap in place. */
public final class ImageEffects {
    private ImageEffects() {
    }

    /**
     * Every pixel whose red, green and blue each lie within (100 - similarity) percent of 255 of
     * the color's takes the color, its alpha included. A similarity of 100 matches the exact RGB
     * only; 99 allows a difference of 2 per channel (e.g. the noise a JPEG leaves in a flat area).
     */
    public static void fillWithColor(Bitmap2 image, ArgbColor color, int similarity) {
        int argb = color.toArgb();
        int tolerance = (100 - similarity) * 255 / 100;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int[] pixels = image.getArgbPixels();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (Math.abs(((p >> 16) & 0xFF) - r) <= tolerance
                    && Math.abs(((p >> 8) & 0xFF) - g) <= tolerance
                    && Math.abs((p & 0xFF) - b) <= tolerance) {
                pixels[i] = argb;
            }
        }
    }
}
