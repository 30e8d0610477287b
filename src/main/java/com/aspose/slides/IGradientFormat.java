package com.aspose.slides;

/**
 * A gradient fill: its shape and direction, the angle of a linear gradient and whether it scales
 * with the fill, how the gradient tiles, and its stops.
 */
public interface IGradientFormat {
    byte getGradientShape();

    void setGradientShape(byte value);

    int getGradientDirection();

    float getLinearGradientAngle();

    void setLinearGradientAngle(float value);

    boolean getLinearGradientScaled();

    int getTileFlip();

    IGradientStopCollection getGradientStops();
}
