package com.aspose.slides.internal.imagecore;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.pixelsink.RegionDecoder;

/**
 * Splits a region into bands of whole rows, top to bottom, so that no band holds more than
 * MAX_BAND_PIXELS pixels (at least one row), and decodes the bands in order.
 */
public final class RegionDispatcher {
    public static final int MAX_BAND_PIXELS = 1 << 22;

    private RegionDispatcher() {
    }

    public static void run(RectangleConverter area, RegionDecoder decoder) {
        int width = area.getWidth();
        if (width <= 0 || area.getHeight() <= 0) {
            return;
        }
        int rowsPerBand = Math.max(1, MAX_BAND_PIXELS / width);
        for (int top = area.getTop(); top < area.getBottom(); top += rowsPerBand) {
            int rows = Math.min(rowsPerBand, area.getBottom() - top);
            decoder.decodeInto(new RectangleConverter(area.getLeft(), top, width, rows));
        }
    }
}
