package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.truetype.FontFileParser;

/**
 * Turns text into glyph outlines, as a GDI+ path's AddString does with a typographic string
 * format: the layout box starts at the origin, the first baseline lies one cell ascent below it,
 * each line feed starts a new line one line spacing lower, and glyphs follow each other by their
 * advance widths. TrueType quadratic contours become cubic curves.
 */
public final class TextOutline {
    private TextOutline() {
    }

    /**
     * Adds the outlines of text in family (style bits 1 bold, 2 italic) at emSize world units per
     * em to path. A family without a font file of its own is drawn with the default family.
     * Returns the advance of the longest line.
     */
    public static float addString(LineGeometry path, String text, FontFace family, int style, float emSize, PointF2 origin) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (text == null || text.length() == 0) {
            return 0;
        }
        FontFamily source = family instanceof FontFamily ? (FontFamily) family : FontFamily.getDefaultFamily();
        FontFileParser.Face face = source.getFontFile(style);
        if (face == null && source != FontFamily.getDefaultFamily()) {
            source = FontFamily.getDefaultFamily();
            face = source.getFontFile(style);
        }
        FontFace metrics = family == null ? source : family;
        float em = metrics.getEmHeight(style);
        float ascent = metrics.getCellAscent(style) * emSize / em;
        float lineSpacing = metrics.getLineSpacing(style) * emSize / em;
        if (face == null) {
            // No font file is installed at all: nothing can be outlined.
            return 0;
        }
        float scale = emSize / (face.getUnitsPerEm() > 0 ? face.getUnitsPerEm() : em);
        float x = origin.getX();
        float baseline = origin.getY() + ascent;
        float widest = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '\n') {
                widest = Math.max(widest, x - origin.getX());
                x = origin.getX();
                baseline += lineSpacing;
                continue;
            }
            if (cp == '\r') {
                continue;
            }
            int glyph = face.getGlyphIndex(cp);
            addGlyph(path, face.getGlyphOutline(glyph), x, baseline, scale);
            x += face.getAdvanceWidth(glyph) * scale;
        }
        return Math.max(widest, x - origin.getX());
    }

    /** Adds each contour of a glyph outline (font units, y up) as a closed figure. */
    private static void addGlyph(LineGeometry path, int[][] outline, float x0, float baseline, float scale) {
        int[] xs = outline[0];
        int[] ys = outline[1];
        int[] on = outline[2];
        int[] ends = outline[3];
        int start = 0;
        for (int end : ends) {
            int n = end - start + 1;
            if (n >= 2) {
                float[] px = new float[n];
                float[] py = new float[n];
                boolean[] onCurve = new boolean[n];
                for (int k = 0; k < n; k++) {
                    px[k] = x0 + xs[start + k] * scale;
                    py[k] = baseline - ys[start + k] * scale;
                    onCurve[k] = on[start + k] != 0;
                }
                addContour(path, px, py, onCurve);
            }
            start = end + 1;
        }
    }

    /**
     * One quadratic B-spline contour: two off-curve points in a row imply an on-curve point
     * halfway between them. The figure starts at an on-curve point (or such a midpoint).
     */
    private static void addContour(LineGeometry path, float[] px, float[] py, boolean[] onCurve) {
        int n = px.length;
        int first = -1;
        for (int k = 0; k < n; k++) {
            if (onCurve[k]) {
                first = k;
                break;
            }
        }
        float sx;
        float sy;
        if (first < 0) {
            sx = (px[0] + px[1]) / 2;
            sy = (py[0] + py[1]) / 2;
            first = 1;
        } else {
            sx = px[first];
            sy = py[first];
            first = (first + 1) % n;
        }
        path.startFigure();
        float cx = sx;
        float cy = sy;
        boolean pending = false;
        float qx = 0;
        float qy = 0;
        boolean lineDrawn = false;
        for (int step = 0; step < n; step++) {
            int k = (first + step) % n;
            if (onCurve[k]) {
                if (pending) {
                    quadTo(path, cx, cy, qx, qy, px[k], py[k]);
                    pending = false;
                } else {
                    path.addLine(cx, cy, px[k], py[k]);
                }
                cx = px[k];
                cy = py[k];
                lineDrawn = true;
            } else if (pending) {
                float mx = (qx + px[k]) / 2;
                float my = (qy + py[k]) / 2;
                quadTo(path, cx, cy, qx, qy, mx, my);
                cx = mx;
                cy = my;
                qx = px[k];
                qy = py[k];
                lineDrawn = true;
            } else {
                qx = px[k];
                qy = py[k];
                pending = true;
            }
        }
        // back to the start
        if (pending) {
            quadTo(path, cx, cy, qx, qy, sx, sy);
        } else if (cx != sx || cy != sy) {
            path.addLine(cx, cy, sx, sy);
        } else if (!lineDrawn) {
            return;
        }
        path.closeFigure();
    }

    private static void quadTo(LineGeometry path, float x0, float y0, float qx, float qy, float x1, float y1) {
        path.addBezier(x0, y0, x0 + 2f / 3f * (qx - x0), y0 + 2f / 3f * (qy - y0),
                x1 + 2f / 3f * (qx - x1), y1 + 2f / 3f * (qy - y1), x1, y1);
    }
}
