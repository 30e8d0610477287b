package com.aspose.slides.internal.drawing;

/** The font a chart label is drawn with: a {@link DrawingFont} of family, size and style. */
public class FontInfo extends DrawingFont {
    public FontInfo(String familyName, float size, int style) {
        super(DrawingFont.create(familyName, size, style).getFamily(), size, style);
    }

    public FontInfo(DrawingFont font) {
        super(font.getFamily(), font.getSize(), font.getStyle());
    }
}
