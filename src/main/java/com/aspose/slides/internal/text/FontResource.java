package com.aspose.slides.internal.text;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.GlyphMapping;

/**
 * A font at a size as text layout uses it: strings are measured in points (advance and ink
 * width), and the face's vertical metrics are read in font units and converted with
 * getMetrics().toPoints.
 */
public class FontResource extends Font
{
    private final Metrics metrics;

    public FontResource(float size, int styleFlags, FontFace face, int variant)
    {
        super(size, styleFlags, face, variant);
        this.metrics = new Metrics(face);
    }

    /** The resource of a font: the same face, style, variant and size. */
    public FontResource(Font font)
    {
        this(font.getSize(), font.getStyleFlags(), font.getFace(), font.getVariant());
    }

    public final Metrics getMetrics()
    {
        return metrics;
    }

    /**
     * Measures text at this size. The advance is the sum of the glyph advances. The ink width
     * leaves out the left side bearing of the first glyph and the advance of trailing white
     * space, so "ab  " has the ink width of "ab" less the bearing of "a".
     */
    public final TextExtent measure(String text)
    {
        FontPostTable glyphs = getFace().getCharMap();
        int advance = 0;
        int inkEnd = 0;
        int firstBearing = 0;
        boolean inkStarted = false;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            GlyphMapping glyph = glyphs == null ? null : glyphs.getGlyphMetrics(ch);
            int width = glyph == null ? 0 : glyph.getAdvanceWidth();
            if (!Character.isWhitespace(ch))
            {
                if (!inkStarted)
                {
                    firstBearing = glyph == null ? 0 : glyph.getLeftSideBearing();
                    inkStarted = true;
                }
                inkEnd = advance + width;
            }
            advance += width;
        }
        float ink = inkStarted ? metrics.toPoints(inkEnd - firstBearing, getSize()) : 0f;
        return new TextExtent(metrics.toPoints(advance, getSize()), Math.max(0f, ink));
    }

    /** Widths of a measured string, in points. */
    public static final class TextExtent
    {
        private final float advanceWidth;
        private final float inkWidth;

        public TextExtent(float advanceWidth, float inkWidth)
        {
            this.advanceWidth = advanceWidth;
            this.inkWidth = inkWidth;
        }

        /** How far the pen moves after the text. */
        public float getAdvanceWidth()
        {
            return advanceWidth;
        }

        /** The width that is drawn on, without leading bearing and trailing spaces. */
        public float getInkWidth()
        {
            return inkWidth;
        }
    }

    /** Vertical metrics of a face in font units. */
    public static final class Metrics
    {
        private final FontFace face;

        Metrics(FontFace face)
        {
            this.face = face;
        }

        /** Font units per em: the head table value, else the em square. */
        public int getUnitsPerEm()
        {
            int units = face.getUnitsPerEm();
            return units > 0 ? units : face.getEmSquare();
        }

        /** Converts font units to points at a size: units * size / unitsPerEm. */
        public float toPoints(int units, float size)
        {
            int em = getUnitsPerEm();
            return em == 0 ? 0f : units * size / em;
        }

        /** The cap height; a face that stores none gives its ascent. */
        public int getCapHeight()
        {
            int capHeight = face.getCapHeight();
            return capHeight > 0 ? capHeight : face.getAscent();
        }

        /**
         * The x-height, taken back from the face's stored spread (font units scaled to 2048 per
         * em); a face that stores none gives half its em, the usual typographic default.
         */
        public int getXHeight()
        {
            int spread = face.getStoredVerticalSpread();
            int em = getUnitsPerEm();
            if (spread > 0)
            {
                return Math.round(spread * em / 2048f);
            }
            return em / 2;
        }
    }
}
