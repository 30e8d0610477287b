package com.aspose.slides;

/**
 * The theme manager of a master, layout or slide: builds the effective theme of its owner and
 * applies one of the master theme's extra color schemes.
 */
public interface IThemeManager {
    IThemeEffectiveData createThemeEffective();

    void applyColorScheme(IExtraColorScheme scheme);
}
