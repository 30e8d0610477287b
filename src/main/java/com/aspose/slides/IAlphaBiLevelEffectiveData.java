package com.aspose.slides;

/**
 * Effective values of an alpha bi-level effect: pixels whose alpha is below the threshold (0 to 100
 * percent) become transparent, the rest opaque.
 */
public interface IAlphaBiLevelEffectiveData extends IEffectEffectiveData {
    float getThreshold();
}
