package com.aspose.slides;

/**
 * Effective values of a duotone effect: each pixel is mapped by luminance onto the range between
 * two resolved ARGB colors.
 */
public interface IDuotoneEffectiveData extends IEffectEffectiveData {
    Integer getColor1();

    Integer getColor2();
}
