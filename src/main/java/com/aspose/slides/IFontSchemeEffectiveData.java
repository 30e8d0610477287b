package com.aspose.slides;

/**
 * The effective font scheme of a theme: the major fonts, used for headings, and the minor fonts,
 * used for body text.
 */
public interface IFontSchemeEffectiveData {
    IFontsEffectiveData getMajor();

    IFontsEffectiveData getMinor();
}
