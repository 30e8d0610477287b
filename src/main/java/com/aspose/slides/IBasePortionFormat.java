package com.aspose.slides;

/**
 * Character formatting of a text portion or a paragraph's default: fonts, size, bold, italic,
 * underline, strikethrough, caps, spacing, escapement, languages and the line, fill, effects and
 * highlight of the text. Tri-state flags are NullableBool values (-1 when not defined).
 */
public interface IBasePortionFormat {
    ILineFormat getLineFormat();

    IFillFormat getFillFormat();

    IEffectFormat getEffectFormat();

    IColorFormat getHighlightColor();

    ILineFormat getUnderlineLineFormat();

    IFillFormat getUnderlineFillFormat();

    byte isHardUnderlineLine();

    void setHardUnderlineLine(byte value);

    byte isHardUnderlineFill();

    void setHardUnderlineFill(byte value);

    byte getFontBold();

    void setFontBold(byte value);

    byte getFontItalic();

    void setFontItalic(byte value);

    byte getKumimoji();

    void setKumimoji(byte value);

    byte getNormaliseHeight();

    void setNormaliseHeight(byte value);

    byte getProofDisabled();

    void setProofDisabled(byte value);

    byte getFontUnderline();

    void setFontUnderline(byte value);

    byte getTextCapType();

    void setTextCapType(byte value);

    byte getStrikethroughType();

    void setStrikethroughType(byte value);

    boolean getSmartTagClean();

    void setSmartTagClean(boolean value);

    float getKerningMinimalSize();

    void setKerningMinimalSize(float value);

    float getEscapement();

    void setEscapement(float value);

    float getFontHeight();

    void setFontHeight(float value);

    float getSpacing();

    void setSpacing(float value);

    IFontData getLatinFont();

    void setLatinFont(IFontData value);

    IFontData getEastAsianFont();

    void setEastAsianFont(IFontData value);

    IFontData getComplexScriptFont();

    void setComplexScriptFont(IFontData value);

    IFontData getSymbolFont();

    void setSymbolFont(IFontData value);

    String getLanguageId();

    void setLanguageId(String value);

    String getAlternativeLanguageId();

    void setAlternativeLanguageId(String value);
}
