package com.aspose.slides;

/**
 * Effective values of a fill overlay effect: the fill drawn over the shape and how it blends
 * with what lies below.
 */
public interface IFillOverlayEffectiveData extends IEffectEffectiveData {
    int getBlend();

    IFillFormatEffectiveData getFillFormat();
}
