package com.aspose.slides;

/**
 * Effective values of an outer shadow: blur radius, distance, direction, alignment, scale and
 * skew of the shadow, whether it rotates with the shape, and its resolved ARGB color.
 */
public interface IOuterShadowEffectiveData extends IEffectEffectiveData {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    byte getRectangleAlign();

    double getSkewHorizontal();

    double getSkewVertical();

    boolean getRotateShadowWithShape();

    double getScaleHorizontal();

    double getScaleVertical();

    Integer getShadowColor();
}
