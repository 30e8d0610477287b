package com.aspose.slides;

/**
 * Effective values of a blur effect: the radius in points and whether the bounds grow to hold
 * the blurred edges.
 */
public interface IBlurEffectiveData extends IEffectEffectiveData {
    double getRadius();

    boolean getGrow();
}
