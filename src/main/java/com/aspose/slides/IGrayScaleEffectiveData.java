package com.aspose.slides;

/**
 * Effective data of a gray scale effect: each pixel becomes the gray of its luminance. The effect
 * has no parameters.
 */
public interface IGrayScaleEffectiveData extends IEffectEffectiveData {
}
