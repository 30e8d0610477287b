package com.aspose.slides;

/**
 * Effective values of a tint effect: pixels are shifted toward a hue (an angle in degrees) by an
 * amount in percent.
 */
public interface ITintEffectiveData extends IEffectEffectiveData {
    float getHue();

    float getAmount();
}
