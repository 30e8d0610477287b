package com.aspose.slides;

/**
 * A theme that overrides the inherited one for a layout, slide or notes slide. Each of its color,
 * font and format schemes is created empty, copied from a given scheme or from the inherited theme;
 * clear removes all three, and isEmpty tells that none is set.
 */
public interface IOverrideTheme extends ITheme {
    boolean isEmpty();

    void clear();

    void initColorScheme();

    void initColorSchemeFrom(IColorScheme colorScheme);

    void initColorSchemeFromInherited();

    void initFontScheme();

    void initFontSchemeFrom(IFontScheme fontScheme);

    void initFontSchemeFromInherited();

    void initFormatScheme();

    void initFormatSchemeFrom(IFormatScheme formatScheme);

    void initFormatSchemeFromInherited();
}
