package com.aspose.slides.internal.renderutil;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.StringFormat;

/** Arithmetic of the record renderers: text placement by alignment flags and pixel blending. */
public final class RenderMath {
    private static final int TA_RIGHT = 2;
    private static final int TA_CENTER = 6;
    private static final int TA_BOTTOM = 8;
    private static final int TA_BASELINE = 24;

    private RenderMath() {
    }

    /**
     * The top-left corner of text drawn at a reference point with the text-align flags: the
     * reference is the left, centre or right of the text (flags 0, 6, 2) and its top, baseline or
     * bottom (0, 24, 8). Widths and heights are multiplied by scale. For example, right-aligned text
     * 40 wide at x 100 starts at x 60.
     */
    public static PointF2 layout(PointF2 reference, String text, FontInfo font, ImageWrapper target, int align, float scale) {
        float x = reference.getX();
        float y = reference.getY();
        int horizontal = align & TA_CENTER;
        if (horizontal != 0 && text != null && text.length() > 0) {
            float width = target.measureText(text, font, reference, StringFormat.getGenericTypographic()).getWidth() * scale;
            x -= horizontal == TA_CENTER ? width / 2 : width;
        }
        int vertical = align & TA_BASELINE;
        if (vertical == TA_BASELINE) {
            y -= ascent(font) * scale;
        } else if (vertical == TA_BOTTOM) {
            y -= font.getHeight() * scale;
        }
        return new PointF2(x, y);
    }

    /** The height of the font above its baseline, in pixels. */
    private static float ascent(FontInfo font) {
        FontFace face = font.getFamily();
        float size = font.getSize(2);
        int style = font.getStyle() & 3;
        int em = face == null ? 0 : face.getEmHeight(style);
        return em <= 0 ? size : size * face.getCellAscent(style) / em;
    }

    /**
     * The pixel (unsigned ARGB) with its alpha composited over the given alpha (0 to 255, larger
     * values count as 255): a + alpha * (255 - a) / 255. The colour is kept. For example, alpha 128
     * over alpha 128 gives 192.
     */
    public static long blend(long pixel, long alpha, byte pixelAlpha) {
        int a = pixelAlpha & 0xFF;
        long over = Math.min(255L, Math.max(0L, alpha));
        long result = a + (over * (255 - a) + 127) / 255;
        return (pixel & 0xFFFFFFL) | (result << 24);
    }
}
