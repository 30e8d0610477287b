package com.aspose.slides;

/**
 * A brightness and contrast effect on an image.
 */
public interface ILuminance {
    ILuminanceEffectiveData getEffective();
}
