package com.aspose.slides;

/**
 * Fonts to use besides the system ones: folders to look for font files in, and fonts given as
 * data.
 */
public interface IFontSources {
    /**
     * Returns the folders to look for font files in, or null.
     */
    String[] getFontFolders();

    void setFontFolders(String[] value);

    /**
     * Returns the fonts given as data, one font file an array, or null.
     */
    byte[][] getMemoryFonts();

    void setMemoryFonts(byte[][] value);
}
