package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A run of text that the SVG writer holds back so that the next runs of the same formatting on the
 * same line join it into one text element: its text, bounds, formatting and language, and the
 * position where its next piece is written.
 */
final class PendingTextRun
{
    private String text;
    private final RectangleF bounds;
    private final TextParam textParam;
    private final String languageId;
    private PointF2 position;

    PendingTextRun(String text, RectangleF bounds, TextParam textParam, String languageId)
    {
        this.text = text;
        this.bounds = bounds;
        this.textParam = textParam;
        this.languageId = languageId;
        this.position = new PointF2(bounds.getX(), bounds.getY());
    }

    final String getText()
    {
        return text;
    }

    final RectangleF getBounds()
    {
        return bounds;
    }

    final TextParam getTextParam()
    {
        return textParam;
    }

    final String getLanguageId()
    {
        return languageId;
    }

    /** Where the next piece of the run is written. */
    final PointF2 getPosition()
    {
        return position;
    }

    /** Moves the position past a piece width wide that has been written. */
    final void advance(float width)
    {
        position = new PointF2(position.getX() + width, position.getY());
    }

    /** Joins the text of a following run width wide to this one. */
    final void append(String more, float width)
    {
        text = StringUtil.concat(text, more);
        bounds.setWidth(bounds.getWidth() + width);
    }

    /**
     * Whether run can join this one: the same font, size, style, colour and language on the same
     * baseline.
     */
    final boolean canMerge(PendingTextRun run)
    {
        return run != null
                && StringUtil.areEqual(getFontName(), run.getFontName())
                && getFontSize() == run.getFontSize()
                && isBold() == run.isBold()
                && isItalic() == run.isItalic()
                && isUnderline() == run.isUnderline()
                && getColor().toArgb() == run.getColor().toArgb()
                && StringUtil.areEqual(languageId, run.languageId)
                && bounds.getY() == run.bounds.getY();
    }

    final String getFontName()
    {
        return textParam.getFontName();
    }

    final float getFontSize()
    {
        return textParam.getFontSize();
    }

    final boolean isBold()
    {
        return textParam.isBold();
    }

    final boolean isItalic()
    {
        return textParam.isItalic();
    }

    final boolean isUnderline()
    {
        return textParam.isUnderline();
    }

    final ArgbColor getColor()
    {
        return textParam.getFillColor();
    }

    /** The colour of the run when 3-D text is drawn flat. */
    final ArgbColor getFlatColor()
    {
        return textParam.getFlatColor();
    }

    final ArgbColor getShadowColor()
    {
        return textParam.getShadowColor();
    }

    final boolean hasGlow()
    {
        return textParam.hasGlow();
    }

    /** Whether the text is reflected. */
    final boolean hasShadowEffect()
    {
        return textParam.hasReflection();
    }

    final boolean hasOuterShadow()
    {
        return textParam.hasOuterShadow();
    }

    final boolean hasSimpleShadow()
    {
        return textParam.hasSimpleShadow();
    }

    /** Whether the characters have a visible outline. */
    final boolean hasOutline()
    {
        return textParam.getLineFormat() != null && textParam.getLineFormat().isFillVisible();
    }
}
