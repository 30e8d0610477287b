package com.aspose.slides;

/**
 * Names that stand for fonts rather than naming one.
 */
final class FontNames
{
    /**
     * The theme font references: the minor (body) then the major (heading) font, each for Latin,
     * East Asian and complex script text. A portion whose font is one of these takes the font
     * from the theme.
     */
    static final String[] themeFontNames = new String[] { "+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs" };

    private FontNames()
    {
    }
}
