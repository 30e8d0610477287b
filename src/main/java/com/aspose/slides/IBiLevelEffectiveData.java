package com.aspose.slides;

/**
 * Effective values of a bi-level (black and white) effect: pixels whose luminance is below the
 * threshold (0 to 100 percent) become black, the rest white.
 */
public interface IBiLevelEffectiveData extends IEffectEffectiveData {
    float getThreshold();
}
