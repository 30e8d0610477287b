package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;

/**
 * The fill of a run of text, as TextParam.getTextFill gives it: the fill the layout resolved for
 * the characters.
 */
class TextFillInfo
{
    private final ShapeRenderable fill;

    TextFillInfo(ShapeRenderable fill)
    {
        this.fill = fill;
    }

    /** Whether the text is painted: it has a fill of another type than no fill (0). */
    final boolean hasFill()
    {
        return fill != null && fill.getFillType() != 0;
    }

    /**
     * The area the fill covers: the bounds of the shape the fill was laid out for, or the whole
     * plane (an infinite region) when the fill has no bounds. The caller disposes it.
     */
    final Region createRegion()
    {
        RectangleF bounds = fill == null ? null : fill.getShapeBounds();
        if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0)
            return new Region();
        return new Region(bounds);
    }
}
