package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * A bitmap used as a paint source: its pixels are laid once at the origin of the brush space
 * (clamped, not tiled), so a path filled with it shows the bitmap where the path covers it. The
 * bitmap stays the caller's.
 */
public class BitmapSurface extends TextureBrush {
    private final Bitmap2 bitmap;

    public BitmapSurface(Bitmap2 bitmap) {
        super(bitmap, 4);
        this.bitmap = bitmap;
    }

    public Bitmap2 getBitmap() {
        return bitmap;
    }
}
