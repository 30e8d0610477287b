package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.delegates.Function2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;

/** Combines two bitmaps pixel by pixel. */
public final class PixelBlender {
    private PixelBlender() {
    }

    /**
     * Replaces each pixel of target by blend(targetPixel, sourcePixel), both as ARGB ints, over the
     * area the two bitmaps share.
     */
    public static void blend(Bitmap2 target, Bitmap2 source, Function2<Integer, Integer, Integer> blend) {
        int width = Math.min(target.getWidth(), source.getWidth());
        int height = Math.min(target.getHeight(), source.getHeight());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int t = target.getPixel(x, y).toArgb();
                int s = source.getPixel(x, y).toArgb();
                target.setPixel(x, y, ArgbColor.fromArgb(blend.invoke(t, s)));
            }
        }
    }
}
