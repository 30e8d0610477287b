package com.aspose.slides;

/**
 * Effective values of a fixed alpha modulation: each pixel's alpha is multiplied by the amount,
 * in percent.
 */
public interface IAlphaModulateFixedEffectiveData extends IEffectEffectiveData {
    float getAmount();
}
