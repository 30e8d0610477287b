package com.aspose.slides.internal.drawing;

/** The font a chart text is measured and drawn with: a {@link DrawingFont}. */
public class TextFormatInfo extends DrawingFont {
    public TextFormatInfo(FontFamilyInfo family, float size, int style) {
        super(family, size, style);
    }

    public TextFormatInfo(String familyName, float size, int style) {
        super(DrawingFont.create(familyName, size, style).getFamily(), size, style);
    }

    public static TextFormatInfo create(FontFamilyInfo family, float size, int style) {
        return new TextFormatInfo(family, size, style);
    }
}
