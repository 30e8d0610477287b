package com.aspose.slides;

/**
 * Effective values of a glow effect: the glow's radius in points and its resolved ARGB color.
 */
public interface IGlowEffectiveData extends IEffectEffectiveData {
    double getRadius();

    Integer getColor();
}
