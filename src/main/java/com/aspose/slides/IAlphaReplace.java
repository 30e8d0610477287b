package com.aspose.slides;

/**
 * An alpha replace effect on an image: each pixel's alpha is replaced by a fixed alpha.
 */
public interface IAlphaReplace {
    IAlphaReplaceEffectiveData getEffective();
}
