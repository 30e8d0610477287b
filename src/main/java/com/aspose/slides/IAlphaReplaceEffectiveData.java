package com.aspose.slides;

/**
 * Effective values of an alpha replace effect: each pixel's alpha is replaced by a fixed alpha, in
 * percent.
 */
public interface IAlphaReplaceEffectiveData extends IEffectEffectiveData {
    float getAlpha();
}
