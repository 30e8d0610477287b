package com.aspose.slides;

/**
 * The theme manager of a layout, slide or notes slide: its override theme, used while override
 * themes are enabled.
 */
public interface IOverrideThemeManager extends IThemeManager {
    IOverrideTheme getOverrideTheme();

    boolean isOverrideThemeEnabled();
}
