package com.aspose.slides;

/**
 * The text block settings of a chart text element: margins, rotation, wrapping and vertical text.
 */
public interface IChartTextBlockFormat {
    /**
     * The left margin of the text, in points.
     */
    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    double getMarginBottom();

    /**
     * The rotation of the text, in degrees.
     */
    float getRotationAngle();

    /**
     * Whether lines wrap: a tri-state code, -1 when not defined.
     */
    byte getWrapText();

    /**
     * The vertical text type code, -1 when not defined.
     */
    byte getTextVerticalType();
}
