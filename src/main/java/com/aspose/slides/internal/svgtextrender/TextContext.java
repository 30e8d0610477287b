package com.aspose.slides.internal.svgtextrender;

import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The current text style while SVG text is drawn: font family, size (CSS pixels) and style flags
 * (1 bold, 2 italic), the text colour (shading) and how it is applied (mode 1 fill only, 2 outline
 * only, any other value both).
 */
public class TextContext {
    public int mode;
    public ArgbColor shading = ArgbColor.BLACK;
    private String fontFamily = "Arial";
    private float fontSize = 16f;
    private int fontStyle;

    public final String getFontFamily() {
        return fontFamily;
    }

    public final void setFontFamily(String value) {
        fontFamily = value;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final void setFontSize(float value) {
        fontSize = value;
    }

    public final int getFontStyle() {
        return fontStyle;
    }

    public final void setFontStyle(int value) {
        fontStyle = value;
    }

    /**
     * The box text takes in the current font: its advance width by the font's line height, at
     * the origin. Empty when no font of the family (or Arial) is found.
     */
    public final RectangleF findFont(String text) {
        Font font = FontManager.getInstance().createFont(fontFamily, fontSize, fontStyle, "Arial");
        if (font == null) {
            return new RectangleF();
        }
        return new RectangleF(0f, 0f, font.measureWidth(text), font.getHeight());
    }
}
