package com.aspose.slides;

/**
 * Effective formatting of a text frame: margins in points, wrapping, anchoring and centering,
 * autofit, vertical text type, columns and the frame's text style.
 */
public interface ITextFrameFormatEffectiveData {
    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    double getMarginBottom();

    boolean getWrapText();

    byte getAnchoringType();

    boolean getCenterText();

    byte getTextVerticalType();

    byte getAutofitType();

    int getColumnCount();

    float getColumnSpacing();

    ITextStyleEffectiveData getTextStyle();
}
