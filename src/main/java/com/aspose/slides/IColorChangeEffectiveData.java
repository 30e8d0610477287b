package com.aspose.slides;

/**
 * Effective values of a color change effect: pixels of the resolved ARGB from-color become the
 * to-color, and whether the colors' alpha is compared and applied too.
 */
public interface IColorChangeEffectiveData extends IEffectEffectiveData {
    Integer getFromColor();

    Integer getToColor();

    boolean getUseAlpha();
}
