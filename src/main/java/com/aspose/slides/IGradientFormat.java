package com.aspose.slides;

/**
 * A gradient fill: its shape and direction, the angle of a linear gradient and whether it scales
 * with the fill, how the gradient tiles, and its stops.
 */
public interface IGradientFormat extends IFillParamSource {
    byte getGradientShape();

    void setGradientShape(byte value);

    int getGradientDirection();

    float getLinearGradientAngle();

    void setLinearGradientAngle(float value);

    /**
     * Whether a linear gradient scales with the fill: NullableBool, -1 while not defined.
     */
    byte getLinearGradientScaled();

    int getTileFlip();

    IGradientStopCollection getGradientStops();
}
