package com.aspose.slides;

/**
 * The effective theme of a slide: its color scheme (its colors resolved against a base color),
 * font scheme and format scheme.
 */
public interface IThemeEffectiveData {
    IColorSchemeEffectiveData getColorScheme(Integer schemeBaseColor);

    IFontSchemeEffectiveData getFontScheme();

    IFormatSchemeEffectiveData getFormatScheme();
}
