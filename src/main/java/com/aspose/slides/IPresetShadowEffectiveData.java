package com.aspose.slides;

/**
 * Effective values of a preset shadow: the preset's type, direction in degrees, distance in points
 * and the resolved ARGB shadow color.
 */
public interface IPresetShadowEffectiveData extends IEffectEffectiveData {
    float getDirection();

    double getDistance();

    int getPreset();

    Integer getShadowColor();
}
