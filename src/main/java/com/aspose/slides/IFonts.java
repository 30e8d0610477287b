package com.aspose.slides;

/**
 * The fonts of one kind of text in a font scheme (the headings or the body): one for Latin text,
 * one for East Asian text and one for complex-script text.
 */
public interface IFonts {
    IFontData getLatinFont();

    void setLatinFont(IFontData value);

    IFontData getEastAsianFont();

    void setEastAsianFont(IFontData value);

    IFontData getComplexScriptFont();

    void setComplexScriptFont(IFontData value);
}
