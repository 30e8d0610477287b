package com.aspose.slides;

/**
 * A layout, slide or notes slide, whose theme manager keeps an override theme.
 */
public interface IOverrideThemeable extends IThemeable {
    IOverrideThemeManager getThemeManager();
}
