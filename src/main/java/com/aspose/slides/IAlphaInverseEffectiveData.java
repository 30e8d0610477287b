package com.aspose.slides;

/**
 * Effective data of an alpha inverse effect: each pixel's alpha is inverted. The effect has no
 * parameters.
 */
public interface IAlphaInverseEffectiveData extends IEffectEffectiveData {
}
