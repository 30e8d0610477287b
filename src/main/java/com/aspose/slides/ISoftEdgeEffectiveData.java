package com.aspose.slides;

/**
 * Effective values of a soft edge effect: the radius in points over which the edges fade.
 */
public interface ISoftEdgeEffectiveData extends IEffectEffectiveData {
    double getRadius();
}
