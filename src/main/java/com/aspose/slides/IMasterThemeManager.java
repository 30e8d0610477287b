package com.aspose.slides;

/**
 * The theme manager of a master slide: its override theme, used instead of the presentation's
 * master theme while override themes are enabled.
 */
public interface IMasterThemeManager extends IThemeManager {
    IMasterTheme getOverrideTheme();

    void setOverrideTheme(IMasterTheme value);

    boolean isOverrideThemeEnabled();

    void setOverrideThemeEnabled(boolean value);
}
