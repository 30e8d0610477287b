package com.aspose.slides;

/**
 * A duotone effect on an image: pixels are mapped by luminance onto the range between two colors.
 */
public interface IDuotone {
    IColorFormat getColor1();

    IColorFormat getColor2();

    IDuotoneEffectiveData getEffective();
}
