package com.aspose.slides;

/**
 * Effective values of a luminance effect: brightness and contrast changes, in percent.
 */
public interface ILuminanceEffectiveData extends IEffectEffectiveData {
    float getBrightness();

    float getContrast();
}
