package com.aspose.slides.internal.util;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/** Colour and pixel-area helpers of the image drawing code. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * The colour lightened (factor above 0, toward white) or darkened (below 0, toward black) by
     * the given fraction; 0.4 moves each channel 40% of the way. Alpha is kept.
     */
    public static ArgbColor adjustBrightness(ArgbColor color, float factor) {
        float f = Math.max(-1f, Math.min(1f, factor));
        return ArgbColor.fromArgb(color.getAlpha() & 0xFF, adjust(color.getRed() & 0xFF, f),
                adjust(color.getGreen() & 0xFF, f), adjust(color.getBlue() & 0xFF, f));
    }

    private static int adjust(int channel, float f) {
        float v = f >= 0 ? channel + (255 - channel) * f : channel * (1 + f);
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    /**
     * The whole pixels covered by the area (its edges rounded outward) that lie inside the bounds;
     * an empty rectangle when they do not meet.
     */
    public static RectangleConverter copy(RectangleF area, RectangleConverter bounds) {
        int left = (int) Math.floor(area.getX());
        int top = (int) Math.floor(area.getY());
        int right = (int) Math.ceil(area.getX() + area.getWidth());
        int bottom = (int) Math.ceil(area.getY() + area.getHeight());
        RectangleConverter pixels = new RectangleConverter(left, top, right - left, bottom - top);
        return RectangleConverter.intersect(pixels, bounds);
    }
}
