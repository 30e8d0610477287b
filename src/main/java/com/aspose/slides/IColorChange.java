package com.aspose.slides;

/**
 * A color change effect on an image: pixels of the from-color take the to-color.
 */
public interface IColorChange {
    IColorFormat getFromColor();

    IColorFormat getToColor();

    IColorChangeEffectiveData getEffective();
}
