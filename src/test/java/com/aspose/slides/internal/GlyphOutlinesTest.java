/*
 * Renders text to outlines through TextOutline.addString and checks the result against metrics
 * read from the default family's first font file. Every test works at a 100-unit em, so a value in
 * font units becomes value × 100 / unitsPerEm. addString both appends contours to the LineGeometry
 * it is given and returns a width, which the tests compare with glyph advances. Tests are skipped,
 * not failed, when no font file is available.
 */
package com.aspose.slides.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.TextOutline;
import com.aspose.slides.internal.truetype.FontFileParser;
import org.junit.Assume;
import org.junit.Test;

/** Glyph outlines of text laid out from an origin with the font's own metrics. */
public class GlyphOutlinesTest {
    private static final float EM = 100f;

    /**
     * Assume.assumeNotNull marks the test as skipped when the family has no font file at index 0,
     * so the metric reads that follow never see null.
     */
    private static FontFamily family() {
        FontFamily family = FontFamily.getDefaultFamily();
        Assume.assumeNotNull(family.getFontFile(0));
        return family;
    }

    @Test
    public void capitalStandsOnTheBaselineOneAscentBelowTheOrigin() {
        FontFamily family = family();
        FontFileParser.Face face = family.getFontFile(0);
        // For example, with 2048 units per em, a glyph 1456 units tall comes out as 1456 × 100 /
        // 2048 ≈ 71.1.
        float scale = EM / face.getUnitsPerEm();
        int glyph = face.getGlyphIndex('H');
        int[] box = face.getGlyphBounds(glyph);
        LineGeometry path = new LineGeometry(1);
        TextOutline.addString(path, "H", family, 0, EM, new PointF2(10, 20));
        RectangleF bounds = path.getBounds();
        // The origin is the top of the line cell, so the baseline lies one scaled cell ascent
        // below y 20.
        float baseline = 20 + family.getCellAscent(0) * EM / family.getEmHeight(0);
        // Font units grow upward while the path's y grows downward. So box[3] is subtracted from
        // the baseline and becomes the smallest y, and box[1] becomes the bottom edge.
        assertEquals(baseline - box[3] * scale, bounds.getY(), 0.01f);
        assertEquals(baseline - box[1] * scale, bounds.getY() + bounds.getHeight(), 0.01f);
        assertEquals(10 + box[0] * scale, bounds.getX(), 0.01f);
    }

    @Test
    public void glyphsFollowEachOtherByTheirAdvance() {
        FontFamily family = family();
        FontFileParser.Face face = family.getFontFile(0);
        float advance = face.getAdvanceWidth(face.getGlyphIndex('H')) * EM / face.getUnitsPerEm();
        LineGeometry one = new LineGeometry(1);
        LineGeometry two = new LineGeometry(1);
        // The returned value is the advance of the line, not the ink width. The second H starts
        // one advance to the right, so the path holds twice the points and its bounds widen by
        // exactly that advance.
        assertEquals(advance, TextOutline.addString(one, "H", family, 0, EM, new PointF2(0, 0)), 0.001f);
        assertEquals(2 * advance, TextOutline.addString(two, "HH", family, 0, EM, new PointF2(0, 0)), 0.001f);
        assertEquals(2 * one.getPointCount(), two.getPointCount());
        RectangleF a = one.getBounds();
        RectangleF b = two.getBounds();
        assertEquals(a.getWidth() + advance, b.getWidth(), 0.01f);
    }

    @Test
    public void lineFeedStartsANewLineOneLineSpacingLower() {
        FontFamily family = family();
        LineGeometry first = new LineGeometry(1);
        LineGeometry both = new LineGeometry(1);
        TextOutline.addString(first, "H", family, 0, EM, new PointF2(0, 0));
        // With a line feed, the return value is the width of the widest line, "HH", so it exceeds
        // the ink width of one H. Only the bottom of the last line is compared: it lies one line
        // spacing below the single H.
        float widest = TextOutline.addString(both, "HH\nH", family, 0, EM, new PointF2(0, 0));
        float spacing = family.getLineSpacing(0) * EM / family.getEmHeight(0);
        RectangleF a = first.getBounds();
        RectangleF b = both.getBounds();
        assertEquals(a.getY() + a.getHeight() + spacing, b.getY() + b.getHeight(), 0.01f);
        assertEquals(a.getX(), b.getX(), 0.01f);
        assertTrue(widest > a.getWidth());
    }

    @Test
    public void contoursAreClosedCurvedFigures() {
        FontFamily family = family();
        LineGeometry path = new LineGeometry(1);
        TextOutline.addString(path, "O", family, 0, EM, new PointF2(0, 0));
        byte[] types = path.getPathTypes();
        int closed = 0;
        int curves = 0;
        // CLOSE is tested as a separate flag bit, while TYPE_MASK isolates the point kind. curves
        // therefore counts Bezier points rather than segments; six points make two cubic segments.
        for (byte t : types) {
            if ((t & LineGeometry.CLOSE) != 0) {
                closed++;
            }
            if ((t & LineGeometry.TYPE_MASK) == LineGeometry.BEZIER) {
                curves++;
            }
        }
        // The outer and the inner ring of the letter.
        assertEquals(2, closed);
        assertTrue(curves >= 6);
    }
}
