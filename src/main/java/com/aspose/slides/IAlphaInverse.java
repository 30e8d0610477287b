package com.aspose.slides;

/**
 * An alpha inverse effect on an image: each pixel's alpha is inverted.
 */
public interface IAlphaInverse {
    IAlphaInverseEffectiveData getEffective();
}
