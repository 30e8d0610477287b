package com.aspose.slides;

/**
 * A gray scale effect on an image.
 */
public interface IGrayScale {
    IGrayScaleEffectiveData getEffective();
}
