package com.aspose.slides;

/**
 * The fill of a line: a LineFillFormatImpl whose solid colour, gradient and pattern belong to the
 * line format that owns it.
 */
class LineFillFormat extends LineFillFormatImpl
{
    LineFillFormat(IParentComponent parent)
    {
        super(parent, new ColorFormat(parent), new GradientFormat(parent), new PatternFormat(parent));
    }

    /**
     * True when the line is filled: a fill type other than not defined (-1) and no fill (0).
     */
    final boolean hasFill()
    {
        return getFillType() != FillType.NotDefined && getFillType() != FillType.NoFill;
    }
}
