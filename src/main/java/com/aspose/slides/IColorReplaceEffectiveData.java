package com.aspose.slides;

/**
 * Effective values of a color replace effect: every pixel takes the resolved ARGB color, keeping
 * its alpha.
 */
public interface IColorReplaceEffectiveData extends IEffectEffectiveData {
    Integer getColor();
}
