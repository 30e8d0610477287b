package com.aspose.slides;

/**
 * A fill overlay effect: a fill drawn over the shape, blended with it in the given mode.
 */
public interface IFillOverlay {
    int getBlend();

    void setBlend(int blend);

    IFillFormat getFillFormat();

    IFillOverlayEffectiveData getEffective();
}
