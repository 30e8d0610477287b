package com.aspose.slides;

/**
 * The fill of a table style part: a fill of the part's own, or a reference to a fill style of the
 * theme (see {@link PartStyleSource}).
 */
class FillStyleSource extends PartStyleSource<FillFormat>
{
    FillStyleSource(FillFormat fill)
    {
        super(fill);
    }

    FillStyleSource(int styleIndex, ColorFormat colorFormat)
    {
        super(styleIndex, colorFormat);
    }

    /**
     * The fill as it stands on the slide: a theme reference is looked up in the slide's theme
     * (null when the index is out of range), an own fill gives its effective data.
     */
    final AccessibleFillFormatEffectiveData resolveFill(IBaseSlide themeOwner)
    {
        if (this.getSourceKind() == 2)
        {
            ShapeFormatPair pair = ((ThemeEffectiveData)themeOwner.createThemeEffective()).resolveEffectPair(themeOwner, this.getStyleIndex(), this.getStyleColor());
            return pair != null ? (AccessibleFillFormatEffectiveData)pair.first : null;
        }

        return this.getFormat().getEffectiveData();
    }
}
