package com.aspose.slides;

/**
 * Effective values of a gradient fill: its shape and direction, the angle of a linear gradient and
 * whether it scales with the fill, how the gradient tiles, and its stops.
 */
public interface IGradientFormatEffectiveData {
    int getGradientDirection();

    byte getGradientShape();

    float getLinearGradientAngle();

    boolean getLinearGradientScaled();

    IGradientStopCollectionEffectiveData getGradientStops();

    int getTileFlip();
}
