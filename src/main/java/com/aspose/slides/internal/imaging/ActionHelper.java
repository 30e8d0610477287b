package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.ms.System.AsyncDelegate;

/** Runs an action over the pixels of a bitmap. */
public final class ActionHelper {
    private ActionHelper() {
    }

    /** Calls action with each pixel's ARGB value, row by row from the top left. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void forEachPixel(Bitmap2 bitmap, AsyncDelegate action) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                action.invoke(Integer.valueOf(bitmap.getPixel(x, y).toArgb()));
            }
        }
    }
}
