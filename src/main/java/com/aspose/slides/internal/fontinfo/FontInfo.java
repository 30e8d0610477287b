package com.aspose.slides.internal.fontinfo;

/**
 * The font an instruction asks for: family name, size in points and style flags (1 bold,
 * 2 italic, 4 underline, 8 strikeout).
 */
public class FontInfo {
    private final String familyName;
    private final float size;
    private final int style;

    public FontInfo(String familyName, float size, int style) {
        this.familyName = familyName;
        this.size = size;
        this.style = style;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final float getSize() {
        return size;
    }

    public final int getStyle() {
        return style;
    }
}
