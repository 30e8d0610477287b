package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextOutline;

/**
 * Measures and draws the text of charts (titles, axis labels, legend entries, data labels, data
 * tables). Text breaks at line feeds and, where a width is given, at the spaces before the width
 * is passed; a rotated text measures as the box around it. Sizes are in the units of the font size
 * (points); the whole-number sizes are rounded up.
 */
final class TextMeasurer2
{
    private TextMeasurer2()
    {
    }

    /** The widths of strings and the line height of one font. */
    private abstract static class Metrics
    {
        abstract float width(String text);

        abstract float lineHeight();
    }

    private static Metrics metricsOf(final FontInfo font)
    {
        return new Metrics()
        {
            float width(String text)
            {
                if (text.length() == 0)
                    return 0.0F;
                LineGeometry glyphs = new LineGeometry(1);
                try
                {
                    return TextOutline.addString(glyphs, text, font.getFamily(), font.getStyle(),
                            font.getSizeInPoints(), new PointF2(0.0F, 0.0F));
                }
                finally
                {
                    glyphs.dispose();
                }
            }

            float lineHeight()
            {
                FontFace face = font.getFamily();
                int style = font.getStyle();
                return face.getLineSpacing(style) * font.getSizeInPoints() / face.getEmHeight(style);
            }
        };
    }

    private static Metrics metricsOf(final com.aspose.slides.internal.drawing.Font font)
    {
        return new Metrics()
        {
            float width(String text)
            {
                return font.getStringWidth(text);
            }

            float lineHeight()
            {
                return font.getHeight();
            }
        };
    }

    /** The font of a drawing font for the chart surface: the same face, em size and style. */
    private static FontInfo toFontInfo(com.aspose.slides.internal.drawing.Font font)
    {
        return FontInfo.create(font.getFontFamily(), font.getEmSize(), font.getStyle());
    }

    /**
     * The lines of text: broken at line feeds and, when maxWidth is above zero, at the last space
     * that keeps a line within maxWidth (a single word wider than that keeps its own line).
     */
    private static List<String> breakLines(String text, Metrics metrics, float maxWidth)
    {
        List<String> lines = new List<String>();
        for (String paragraph : text.replace("\r\n", "\n").split("\n", -1))
        {
            if (maxWidth <= 0.0F || metrics.width(paragraph) <= maxWidth)
            {
                lines.addItem(paragraph);
                continue;
            }
            String[] words = paragraph.split(" ", -1);
            StringBuilder line = new StringBuilder(words[0]);
            for (int i = 1; i < words.length; i++)
            {
                String longer = line + " " + words[i];
                if (metrics.width(longer) <= maxWidth)
                {
                    line.setLength(0);
                    line.append(longer);
                }
                else
                {
                    lines.addItem(line.toString());
                    line.setLength(0);
                    line.append(words[i]);
                }
            }
            lines.addItem(line.toString());
        }
        return lines;
    }

    /** The size of text laid out within maxWidth (no limit at zero or below), unrotated. */
    private static SizeF layout(String text, Metrics metrics, float maxWidth)
    {
        if (text == null || text.length() == 0)
            return new SizeF(0.0F, 0.0F);
        List<String> lines = breakLines(text, metrics, maxWidth);
        float width = 0.0F;
        for (String line : lines)
            width = Math.max(width, metrics.width(line));
        return new SizeF(width, lines.size() * metrics.lineHeight());
    }

    /** The box around a size turned by angle degrees. */
    private static SizeF rotate(SizeF size, float angle)
    {
        if (angle == 0.0F)
            return size;
        double radians = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        return new SizeF((float) (size.getWidth() * cos + size.getHeight() * sin),
                (float) (size.getWidth() * sin + size.getHeight() * cos));
    }

    private static FrameSize toFrameSize(SizeF size)
    {
        return new FrameSize((int) Math.ceil(size.getWidth()), (int) Math.ceil(size.getHeight()));
    }

    /**
     * The size of text turned by angle degrees, broken to the width of maxSize when it is wider.
     * The alignments place the text in a box and do not change its size.
     */
    private static SizeF measureRotated(String text, float angle, Metrics metrics, float maxWidth)
    {
        return rotate(layout(text, metrics, maxWidth), angle);
    }

    static FrameSize measureText(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment)
    {
        return toFrameSize(measureRotated(text, angle, metricsOf(font), maxSize.getWidth()));
    }

    static FrameSize measureText(String text, int angle, FontInfo font, FrameSize maxSize, int alignment, int lineAlignment)
    {
        return toFrameSize(measureRotated(text, angle, metricsOf(font), maxSize.getWidth()));
    }

    static FrameSize measureTextInSize(String text, int angle, FontInfo font, FrameSize maxSize, int alignment, int lineAlignment)
    {
        return measureText(text, angle, font, maxSize, alignment, lineAlignment);
    }

    static FrameSize measureAndLayoutSize(String text, int angle, FontInfo font, FrameSize maxSize, int alignment, int lineAlignment)
    {
        return measureText(text, angle, font, maxSize, alignment, lineAlignment);
    }

    static SizeF measureAndLayout(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment)
    {
        return measureRotated(text, angle, metricsOf(font), maxSize.getWidth());
    }

    static FrameSize measure(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment)
    {
        return measureText(text, angle, font, maxSize, alignment, lineAlignment);
    }

    static FrameSize measureTextBlock(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment)
    {
        return measureText(text, angle, font, maxSize, alignment, lineAlignment);
    }

    static FrameSize measureLabel(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment)
    {
        return measureText(text, angle, font, maxSize, alignment, lineAlignment);
    }

    /** As measureText; when trim is set the spaces at the ends of the text are not measured. */
    static FrameSize measureLabelBounds(String text, int angle, FontInfo font, SizeF maxSize, int alignment, int lineAlignment,
                                        boolean trim)
    {
        return measureText(trim && text != null ? text.trim() : text, angle, font, maxSize, alignment, lineAlignment);
    }

    static FrameSize measure(String text, int angle, com.aspose.slides.internal.drawing.Font font, SizeF maxSize,
                             int alignment, int lineAlignment)
    {
        return toFrameSize(measureRotated(text, angle, metricsOf(font), maxSize.getWidth()));
    }

    /**
     * The size of one text turned by angle degrees within maxSize; with wrap zero the text breaks
     * only at line feeds.
     */
    static FrameSize measureText(String text, float angle, FontInfo font, int wrap, ChartLayout layout, SizeF maxSize)
    {
        return toFrameSize(measureRotated(text, angle, metricsOf(font), wrap != 0 ? maxSize.getWidth() : 0.0F));
    }

    static FrameSize measureLine(String text, float angle, FontInfo font, int wrap, ChartLayout layout, SizeF maxSize)
    {
        return measureText(text, angle, font, wrap, layout, maxSize);
    }

    /** The size of text turned by angle degrees, broken to the width of maxSize. */
    static SizeF measureWrappedText(String text, FontInfo font, ChartLayout layout, SizeF maxSize, int angle)
    {
        return measureRotated(text, angle, metricsOf(font), maxSize.getWidth());
    }

    /** The size of text broken to the width of maxSize, unrotated. */
    static SizeF measureTextBounds(String text, FontInfo font, SizeF maxSize)
    {
        return layout(text, metricsOf(font), maxSize.getWidth());
    }

    static SizeF measureWithin(String text, FontInfo font, FrameSize maxSize)
    {
        return layout(text, metricsOf(font), maxSize.getWidth());
    }

    /** The size of text broken only at line feeds. */
    static SizeF measureString(String text, FontInfo font)
    {
        return layout(text, metricsOf(font), 0.0F);
    }

    static SizeF measureTextSizeF(String text, FontInfo font)
    {
        return measureString(text, font);
    }

    static SizeF measureLineSize(String text, FontInfo font)
    {
        return measureString(text, font);
    }

    static FrameSize measureTextSize(String text, FontInfo font)
    {
        return toFrameSize(measureString(text, font));
    }

    static FrameSize measureText(String text, FontInfo font)
    {
        return measureTextSize(text, font);
    }

    static FrameSize measureSimple(String text, FontInfo font)
    {
        return measureTextSize(text, font);
    }

    /** The width of text; when trim is set the spaces at its ends are not measured. */
    static float getTextWidth(String text, FontInfo font, boolean trim)
    {
        return measureString(trim && text != null ? text.trim() : text, font).getWidth();
    }

    /** The height of one line of the font. */
    static float getHeightOf(FontInfo font)
    {
        return metricsOf(font).lineHeight();
    }

    /**
     * Draws text in bounds on the chart's surface in color, turned by angle degrees about the
     * centre of bounds and placed across by the alignment (0 near, 1 centre, 2 far). Unturned
     * text starts at the top of bounds: lineAlignment is the paragraph's font alignment, as in
     * Chart3DRenderer.placeLabel (createLabelShape's setFontAlignment; its label shape keeps its
     * text at the top), not a place in the height (a legend entry's bounds run to the legend's
     * bottom, so far-placed entry text fell below the legend, out of its clip).
     */
    static void drawText(RectangleF bounds, String text, int angle, FontInfo font, ArgbColor color, int alignment,
                         int lineAlignment, ChartLayout layout)
    {
        if (text == null || text.length() == 0)
            return;
        if (angle == 0)
        {
            // Unturned text goes through the surface's own text drawing, as slide text and the
            // evaluation line do (the rectangle's top is the baseline); the surface's graphics is
            // only its measuring bitmap for a vector (PDF) surface, so text drawn there never
            // reached the page.
            Metrics metrics = metricsOf(font);
            SizeF size = layout(text, metrics, 0.0F);
            float x = bounds.getX() + (alignment == 1 ? (bounds.getWidth() - size.getWidth()) / 2.0F
                    : alignment == 2 ? bounds.getWidth() - size.getWidth() : 0.0F);
            float top = bounds.getY();
            FontFace face = font.getFamily();
            int style = font.getStyle();
            TextParam.FontArgs args = new TextParam.FontArgs();
            args.Name = font.getFamilyName();
            args.Height = font.getSizeInPoints();
            args.Bold = (style & 1) != 0;
            args.Italic = (style & 2) != 0;
            TextParam param = new TextParam((Presentation) layout.getChart().getPresentation(), 72, args.Clone());
            param.setColor(color.toArgb());
            float ascent = face.getCellAscent(style) * font.getSizeInPoints() / face.getEmHeight(style);
            layout.getRenderContext().drawText(text, new RectangleF(x, top + ascent, size.getWidth(), size.getHeight()), param);
            return;
        }
        // The text is laid out unturned in a box of its own size about the origin, then turned and
        // moved to the centre of bounds: drawn unturned as above under the surface's transform
        // that does so (a vector (PDF) surface's graphics is only its measuring bitmap).
        // The angle is stored with the opposite sign to a shape's rotation, as TitleLayoutBase
        // turns its shape (-angle): a positive angle turns the text anticlockwise.
        SizeF size = layout(text, metricsOf(font), 0.0F);
        AffineMatrix turn = new AffineMatrix();
        turn.translate(bounds.getX() + bounds.getWidth() / 2.0F, bounds.getY() + bounds.getHeight() / 2.0F);
        turn.rotate(-angle);
        layout.getRenderContext().pushTransform(turn);
        try
        {
            drawText(new RectangleF(-size.getWidth() / 2.0F, -size.getHeight() / 2.0F, size.getWidth(), size.getHeight()),
                    text, 0, font, color, alignment, lineAlignment, layout);
        }
        finally
        {
            layout.getRenderContext().popTransform();
        }
    }

    /**
     * As drawText unturned, with the text broken to the width of bounds as measureTextBounds breaks
     * it, a line under the line before.
     */
    static void drawWrappedText(RectangleF bounds, String text, FontInfo font, ArgbColor color, ChartLayout layout)
    {
        if (text == null)
            return;
        Metrics metrics = metricsOf(font);
        float top = bounds.getY();
        for (String line : breakLines(text, metrics, bounds.getWidth()))
        {
            drawText(new RectangleF(bounds.getX(), top, bounds.getWidth(), metrics.lineHeight()), line, 0, font, color, 0, 2, layout);
            top += metrics.lineHeight();
        }
    }

    static void drawString(RectangleF bounds, String text, int angle, FontInfo font, ArgbColor color, int alignment,
                           int lineAlignment, ChartLayout layout)
    {
        drawText(bounds, text, angle, font, color, alignment, lineAlignment, layout);
    }

    static void draw(RectangleF bounds, String text, int angle, com.aspose.slides.internal.drawing.Font font, ArgbColor color,
                     int alignment, int lineAlignment, ChartLayout layout)
    {
        drawText(bounds, text, angle, toFontInfo(font), color, alignment, lineAlignment, layout);
    }

    static void drawText(RectangleF bounds, String text, int angle, com.aspose.slides.internal.drawing.Font font,
                         ArgbColor color, int alignment, int lineAlignment, ChartLayout layout)
    {
        draw(bounds, text, angle, font, color, alignment, lineAlignment, layout);
    }
}
