package com.aspose.slides;

/**
 * An animation behavior that changes a shape's color: from a starting color to a target color, or
 * by an offset, in RGB or HSL color space and, for HSL, in a hue direction.
 */
public interface IColorEffect {
    IColorFormat getFrom();

    IColorFormat getTo();

    IColorOffset getBy();

    int getColorSpace();

    void setColorSpace(int value);

    int getDirection();

    void setDirection(int value);
}
