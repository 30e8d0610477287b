package com.aspose.slides;

/**
 * One border of a table style part: a line of the part's own, or a reference to a line style of
 * the theme (see {@link PartStyleSource}).
 */
class BorderStyleSource extends PartStyleSource<LineFormat>
{
    BorderStyleSource(LineFormat line)
    {
        super(line);
    }

    BorderStyleSource(int styleIndex, ColorFormat colorFormat)
    {
        super(styleIndex, colorFormat);
    }

    /**
     * The line as it stands on the slide: a theme reference is looked up in the slide's theme
     * (null for index 0), an own line gives its resolved style.
     */
    final EffectStyle resolveBorder(IBaseSlide themeOwner)
    {
        if (this.getSourceKind() == 2)
        {
            return ((ThemeEffectiveData)themeOwner.createThemeEffective()).getEffectStyleOf(themeOwner, this.getStyleIndex(), this.getStyleColor());
        }

        return this.getFormat().getDefaultStyle();
    }
}
