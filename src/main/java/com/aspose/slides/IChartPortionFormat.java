package com.aspose.slides;

/**
 * The character format of the text of a chart element.
 */
public interface IChartPortionFormat {
    /**
     * The font height in points; NaN when not defined.
     */
    float getFontHeight();

    void setFontHeight(float value);

    /**
     * Whether the font is bold: a tri-state code, -1 when not defined.
     */
    byte getFontBold();

    /**
     * The smallest font size, in points, from which kerning is applied.
     */
    float getKerningMinimalSize();

    /**
     * The fill of the characters.
     */
    IFillFormat getFillFormat();

    /**
     * The effects of the characters.
     */
    IEffectFormat getEffectFormat();
}
