package com.aspose.slides;

/**
 * A theme of a presentation: its color, font and format schemes. getEffective gives the theme
 * with inheritance applied.
 */
public interface ITheme extends IPresentationComponent {
    IColorScheme getColorScheme();

    IFontScheme getFontScheme();

    IFormatScheme getFormatScheme();

    IThemeEffectiveData getEffective();
}
