package com.aspose.slides;

/**
 * A font as text refers to it: by name, which may be a theme font reference such as "+mn-lt".
 */
public interface IFontData {
    /**
     * Returns the name as stored, theme references included.
     */
    String getFontName();

    /**
     * Returns the name with a theme font reference resolved against the given theme.
     */
    String getFontName(IThemeEffectiveData theme);
}
