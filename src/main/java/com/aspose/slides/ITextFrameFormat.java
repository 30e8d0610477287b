package com.aspose.slides;

/**
 * The formatting of a text frame: margins in points, wrapping, anchoring and centering, autofit,
 * vertical text type, columns, rotation, 3-D and text warping, and the frame's text style.
 * Tri-state values are NullableBool (-1 when not defined). getEffective gives the formatting after
 * inheritance.
 */
public interface ITextFrameFormat {
    double getMarginLeft();

    void setMarginLeft(double value);

    double getMarginRight();

    void setMarginRight(double value);

    double getMarginTop();

    void setMarginTop(double value);

    double getMarginBottom();

    void setMarginBottom(double value);

    byte getWrapText();

    void setWrapText(byte value);

    byte getAnchoringType();

    void setAnchoringType(byte value);

    byte getCenterText();

    void setCenterText(byte value);

    byte getTextVerticalType();

    void setTextVerticalType(byte value);

    byte getAutofitType();

    void setAutofitType(byte value);

    int getColumnCount();

    void setColumnCount(int value);

    double getColumnSpacing();

    void setColumnSpacing(double value);

    float getRotationAngle();

    void setRotationAngle(float value);

    boolean getKeepTextFlat();

    void setKeepTextFlat(boolean value);

    byte getTransform();

    void setTransform(byte value);

    IThreeDFormat getThreeDFormat();

    ITextStyle getTextStyle();

    ITextFrameFormatEffectiveData getEffective();
}
