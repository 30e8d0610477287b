package com.aspose.slides;

/**
 * Effective values of an inner shadow: blur radius and distance in points, direction in degrees
 * and the resolved ARGB shadow color.
 */
public interface IInnerShadowEffectiveData extends IEffectEffectiveData {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    Integer getShadowColor();
}
