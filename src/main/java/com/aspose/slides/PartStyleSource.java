package com.aspose.slides;

/**
 * A fill or border of a table style part: a format of the part's own (source kind 1), or a
 * reference by index to a style of the theme, with the colour that stands in for phClr (source
 * kind 2).
 */
abstract class PartStyleSource<TFormat>
{
    private final int sourceKind;
    private final TFormat format;
    private final int styleIndex;
    private final ColorFormat colorFormat;

    PartStyleSource(TFormat format)
    {
        this.sourceKind = 1;
        this.format = format;
        this.styleIndex = 0;
        this.colorFormat = null;
    }

    PartStyleSource(int styleIndex, ColorFormat colorFormat)
    {
        this.sourceKind = 2;
        this.format = null;
        this.styleIndex = styleIndex;
        this.colorFormat = colorFormat;
    }

    final int getSourceKind()
    {
        return this.sourceKind;
    }

    final IColorFormat getColorFormat()
    {
        return this.colorFormat;
    }

    final TFormat getFormat()
    {
        return this.format;
    }

    final int getStyleIndex()
    {
        return this.styleIndex;
    }

    final ColorFormat getStyleColor()
    {
        return this.colorFormat;
    }
}
