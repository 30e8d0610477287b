package com.aspose.slides;

/**
 * Fonts to use besides the system ones, as a presentation is loaded. A new instance names none.
 */
public class FontSources implements IFontSources {
    private String[] fontFolders;
    private byte[][] memoryFonts;

    public FontSources() {
    }

    @Override
    public final String[] getFontFolders() {
        return fontFolders;
    }

    @Override
    public final void setFontFolders(String[] value) {
        fontFolders = value;
    }

    @Override
    public final byte[][] getMemoryFonts() {
        return memoryFonts;
    }

    @Override
    public final void setMemoryFonts(byte[][] value) {
        memoryFonts = value;
    }
}
