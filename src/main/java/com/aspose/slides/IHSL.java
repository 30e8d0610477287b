package com.aspose.slides;

/**
 * A hue, saturation and luminance effect on an image.
 */
public interface IHSL {
    IHSLEffectiveData getEffective();
}
