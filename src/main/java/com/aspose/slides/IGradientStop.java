package com.aspose.slides;

/**
 * One stop of a gradient: its position along the gradient (0 to 1) and its color.
 */
public interface IGradientStop {
    float getPosition();

    void setPosition(float value);

    IColorFormat getColor();
}
