package com.aspose.slides;

/**
 * Effective character formatting of a text portion or paragraph default: fonts, size, bold,
 * italic, underline, strikethrough, caps, spacing, escapement, languages and the line, fill,
 * effects and highlight of the text.
 */
public interface IBasePortionFormatEffectiveData {
    ILineFormatEffectiveData getLineFormat();

    IFillFormatEffectiveData getFillFormat();

    IEffectFormatEffectiveData getEffectFormat();

    Integer getHighlightColor();

    ILineFormatEffectiveData getUnderlineLineFormat();

    IFillFormatEffectiveData getUnderlineFillFormat();

    boolean isHardUnderlineLine();

    boolean isHardUnderlineFill();

    boolean getFontBold();

    boolean getFontItalic();

    boolean getKumimoji();

    boolean getNormaliseHeight();

    boolean getProofDisabled();

    byte getFontUnderline();

    byte getTextCapType();

    byte getStrikethroughType();

    boolean getSmartTagClean();

    float getKerningMinimalSize();

    float getEscapement();

    float getFontHeight();

    IFontData getLatinFont();

    IFontData getEastAsianFont();

    IFontData getComplexScriptFont();

    IFontData getSymbolFont();

    String getLanguageId();

    String getAlternativeLanguageId();

    float getSpacing();
}
