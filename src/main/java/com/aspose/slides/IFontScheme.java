package com.aspose.slides;

/**
 * The font scheme of a theme: the fonts for headings (major) and for body text (minor), which
 * text refers to as "+mj-..." and "+mn-...".
 */
public interface IFontScheme {
    IFonts getMajor();

    IFonts getMinor();

    String getName();

    void setName(String value);
}
