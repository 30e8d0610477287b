package com.aspose.slides;

/**
 * An inner shadow: a shadow cast inside the shape's edges. Blur radius and distance are in
 * points, direction in degrees.
 */
public interface IInnerShadow {
    double getBlurRadius();

    void setBlurRadius(double value);

    float getDirection();

    void setDirection(float value);

    double getDistance();

    void setDistance(double value);

    IColorFormat getShadowColor();

    IInnerShadowEffectiveData getEffective();
}
