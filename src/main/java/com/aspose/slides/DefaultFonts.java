package com.aspose.slides;

/**
 * Fonts used where a format sets none. The default font is the minor Latin font of the theme,
 * the same font a portion without a Latin font of its own is drawn with.
 */
final class DefaultFonts
{
    static final FontData defaultFont = new FontData("+mn-lt");

    private DefaultFonts()
    {
    }
}
