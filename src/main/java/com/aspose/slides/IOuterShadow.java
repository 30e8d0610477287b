package com.aspose.slides;

/**
 * An outer shadow: a shadow cast outside the shape, blurred by a radius and offset by a distance
 * in points in a direction in degrees.
 */
public interface IOuterShadow {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    IColorFormat getShadowColor();

    IOuterShadowEffectiveData getEffective();
}
