package com.aspose.slides;

/**
 * The effective fonts of one set of a theme's font scheme (major for headings, minor for body
 * text): the fonts for Latin, East Asian and complex script text.
 */
public interface IFontsEffectiveData {
    IFontData getLatinFont();

    IFontData getEastAsianFont();

    IFontData getComplexScriptFont();
}
