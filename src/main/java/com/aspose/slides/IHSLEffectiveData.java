package com.aspose.slides;

/**
 * Effective values of a hue, saturation and luminance effect: the hue is shifted by an angle in
 * degrees, saturation and luminance by percents.
 */
public interface IHSLEffectiveData extends IEffectEffectiveData {
    float getHue();

    float getSaturation();

    float getLuminance();
}
