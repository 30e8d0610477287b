package com.aspose.slides;

/**
 * Effective values of one gradient stop: its position along the gradient (0 to 1) and its
 * resolved ARGB color.
 */
public interface IGradientStopEffectiveData {
    float getPosition();

    Integer getColor();
}
