package com.aspose.slides.internal.glyphs;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextOutline;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Lays out strings as glyph outlines to measure them: each added string keeps its outline and its
 * size (the advance of its glyphs and the line spacing of the font) until the collector is
 * disposed.
 */
public final class GlyphCollector implements IDisposable
{
    /**
     * One laid out string: its glyph outlines from the origin and its measured size in the units of
     * the font size.
     */
    public static final class Glyphs
    {
        private final LineGeometry outline;
        private final SizeF size;

        Glyphs(LineGeometry outline, SizeF size)
        {
            this.outline = outline;
            this.size = size;
        }

        public LineGeometry getOutline()
        {
            return outline;
        }

        /** Writes the measured width and height into target. */
        public void setPosition(SizeF target)
        {
            target.setWidth(size.getWidth());
            target.setHeight(size.getHeight());
        }
    }

    private final List<Glyphs> collected = new List<Glyphs>();

    /** Lays out text in font at its size; the glyphs are kept until dispose. */
    public Glyphs addGlyph(String text, DrawingFont font)
    {
        FontFace face = font.getFace();
        int style = font.getStyle();
        float em = font.getSize();
        LineGeometry outline = new LineGeometry(1);
        float advance = text == null || text.length() == 0 ? 0.0F
                : TextOutline.addString(outline, text, face, style, em, new PointF2(0.0F, 0.0F));
        float lineSpacing = face.getLineSpacing(style) * em / face.getEmHeight(style);
        Glyphs glyphs = new Glyphs(outline, new SizeF(advance, lineSpacing));
        collected.addItem(glyphs);
        return glyphs;
    }

    public void dispose()
    {
        for (Glyphs glyphs : collected)
            glyphs.getOutline().dispose();
        collected.clear();
    }
}
