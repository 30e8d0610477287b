package com.aspose.slides;

import com.aspose.slides.internal.odf.BulletFont;
import com.aspose.slides.internal.odf.BulletFont1;

/**
 * Moves a font between FontData and the font elements (latin, ea, cs, sym) of PPTX run
 * properties: typeface, pitch family and character set.
 */
final class FontDataSerialization {
    private FontDataSerialization() {}

    /**
     * Fills font from the element: the typeface becomes the name, the pitch family the flags and
     * the character set the first byte of the buffer.
     */
    static void readFont(FontData font, BulletFont element) {
        font.setFontName(element.getTypeface());
        font.setFlags(element.getPitchFamily());
        font.setCharset(element.getCharset());
    }

    /**
     * Writes font through the creator, which adds the element to the run properties. A null font
     * writes nothing.
     */
    static void writeFont(IFontData font, BulletFont1.BulletFontFactory creator) {
        if (font == null)
            return;
        FontData fontData = (FontData) font;
        BulletFont1 element = creator.create();
        element.setTypeface(fontData.getFontName());
        element.setPitchFamily(fontData.getFlags());
        element.setCharset(fontData.getCharset());
    }
}
