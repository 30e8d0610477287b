package com.aspose.slides;

/**
 * A master slide, whose theme manager keeps its own theme.
 */
public interface IMasterThemeable extends IThemeable {
    IMasterThemeManager getThemeManager();
}
