package com.aspose.slides;

import com.aspose.slides.internal.drawing.PatternBrush;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;

/**
 * The outline line of a run of text, as TextParam.getOutlineInfo gives it: the line format the
 * layout resolved for the characters and the fill of the text. Its brushes are the pens the text
 * renderers stroke the glyph outlines with.
 */
class TextOutlineInfo
{
    private final LineFormatState line;
    private final ShapeRenderable textFill;

    TextOutlineInfo(LineFormatState line, ShapeRenderable textFill)
    {
        this.line = line;
        this.textFill = textFill;
    }

    /** Whether the outline is drawn: the line is visible. */
    final boolean isEnabled()
    {
        return line.isFillVisible();
    }

    /** The pen of the outline line: its fill, width, caps, join, dashes, stripes and arrowheads. */
    final PatternBrush getBrush()
    {
        return brushOf(line);
    }

    /**
     * The pen for text without a drawn outline: a hairline in the text's own fill (transparent
     * for text without fill), fontSizeRatio / 72 points wide at the line's resolution, so 72
     * gives one point and 36 half a point.
     */
    final PatternBrush createBrush(int fontSizeRatio)
    {
        float width = fontSizeRatio / 72.0F * line.dpi / 72.0F;
        if (textFill == null || textFill.getFillType() == 0)
            return new PatternBrush(ArgbColor.Empty, width);
        Canvas2 canvas = new ShapeBuilder(textFill).createScaledShape();
        return new PatternBrush(canvas, width);
    }

    /** The pen LineFormatState.createLineShape builds for line, as a PatternBrush. */
    static PatternBrush brushOf(LineFormatState line)
    {
        StrokeBuilder stroke = line.createLineShape();
        PatternBrush brush = new PatternBrush(stroke.getCanvas(), stroke.getWidth());
        brush.setAlignment(stroke.getAlignment());
        brush.setStartCap(stroke.getStartCap());
        brush.setEndCap(stroke.getEndCap());
        brush.setDashCap(stroke.getDashCap());
        brush.setLineJoin(stroke.getLineJoin());
        brush.setMiterLimit(stroke.getMiterLimit());
        brush.setScale(stroke.getScale());
        if (stroke.getDashArray() != null)
            brush.setDashArray(stroke.getDashArray());
        brush.setDashStyle(stroke.getDashStyle());
        if (stroke.getCompoundArray() != null)
            brush.setCompoundArray(stroke.getCompoundArray());
        brush.setBeginArrowhead(stroke.getBeginArrowhead());
        brush.setEndArrowhead(stroke.getEndArrowhead());
        brush.applyMatrix(stroke.getMatrix());
        return brush;
    }
}
