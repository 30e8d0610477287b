package com.aspose.slides;

/**
 * A shadow of one of the preset kinds, offset by a distance in points in a direction in degrees.
 */
public interface IPresetShadow {
    float getDirection();

    void setDirection(float value);

    double getDistance();

    void setDistance(double value);

    int getPreset();

    void setPreset(int value);

    IColorFormat getShadowColor();

    IPresetShadowEffectiveData getEffective();
}
