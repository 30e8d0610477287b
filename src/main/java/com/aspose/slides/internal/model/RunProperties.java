/*
 * Holds a run's character formatting as independent mutable fields with plain getters and setters;
 * nothing here validates, derives or links values, so each setter stores exactly what it is given.
 */
package com.aspose.slides.internal.model;

/**
 * The character formatting of a text run: fonts, size (hundredths of a point), styles, fills,
 * line and language.
 */
public class RunProperties {
    /**
     * The language ids, font references, brushes and line style start null, meaning not set on
     * this run; the booleans start false and the int codes 0.
     */
    private String alternativeLanguageId;
    private String languageId;
    private boolean bold;
    private boolean italic;
    private boolean kumimoji;
    private boolean normaliseHeight;
    /**
     * Caps, strikethrough and underline are numeric codes, each starting at 0.
     */
    private int capType;
    private int strikethroughType;
    private int underline;
    /**
     * Starts at 0 until set; in hundredths of a point, so 1800 stands for an 18-point font.
     */
    private double fontHeight;
    /**
     * Four separate font slots, each of which may stay null on its own.
     */
    private FontRef latinFont;
    private FontRef eastAsianFont;
    private FontRef complexScriptFont;
    private FontRef symbolFont;
    /**
     * Both fills take any IBrush, such as a SolidBrush, a gradient brush or a NoBrush.
     */
    private IBrush fillColor;
    private IBrush lineFill;
    /**
     * The PenStyle is stored by reference, so later changes made to that object through any other
     * holder show up here too.
     */
    private PenStyle lineStyle;

    public String getAlternativeLanguageId() {
        return alternativeLanguageId;
    }

    public void setAlternativeLanguageId(String value) {
        alternativeLanguageId = value;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String value) {
        languageId = value;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean value) {
        bold = value;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean value) {
        italic = value;
    }

    public boolean isKumimoji() {
        return kumimoji;
    }

    public void setKumimoji(boolean value) {
        kumimoji = value;
    }

    public boolean isNormaliseHeight() {
        return normaliseHeight;
    }

    public void setNormaliseHeight(boolean value) {
        normaliseHeight = value;
    }

    public int getCapType() {
        return capType;
    }

    public void setCapType(int value) {
        capType = value;
    }

    public int getStrikethroughType() {
        return strikethroughType;
    }

    public void setStrikethroughType(int value) {
        strikethroughType = value;
    }

    public int getUnderline() {
        return underline;
    }

    public void setUnderline(int value) {
        underline = value;
    }

    /** The font size in hundredths of a point. */
    public double getFontHeight() {
        return fontHeight;
    }

    public void setFontHeight(double value) {
        fontHeight = value;
    }

    public FontRef getLatinFont() {
        return latinFont;
    }

    public void setLatinFont(FontRef value) {
        latinFont = value;
    }

    public FontRef getEastAsianFont() {
        return eastAsianFont;
    }

    public void setEastAsianFont(FontRef value) {
        eastAsianFont = value;
    }

    public FontRef getComplexScriptFont() {
        return complexScriptFont;
    }

    public void setComplexScriptFont(FontRef value) {
        complexScriptFont = value;
    }

    public FontRef getSymbolFont() {
        return symbolFont;
    }

    public void setSymbolFont(FontRef value) {
        symbolFont = value;
    }

    public IBrush getFillColor() {
        return fillColor;
    }

    public void setFillColor(IBrush value) {
        fillColor = value;
    }

    public IBrush getLineFill() {
        return lineFill;
    }

    public void setLineFill(IBrush value) {
        lineFill = value;
    }

    public PenStyle getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(PenStyle value) {
        lineStyle = value;
    }
}
