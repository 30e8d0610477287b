package com.aspose.slides;

/**
 * The amount a color animation changes a color by: three components whose meaning follows the
 * animation's color space (red, green and blue as fractions, or hue in degrees, saturation and
 * luminance as fractions).
 */
public interface IColorOffset {
    float getValue0();

    void setValue0(float value);

    float getValue1();

    void setValue1(float value);

    float getValue2();

    void setValue2(float value);
}
