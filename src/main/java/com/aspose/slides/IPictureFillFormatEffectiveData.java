package com.aspose.slides;

/**
 * Effective values of a picture fill: the picture, how it fills the area (tiled or stretched) and
 * the resolution it is drawn at (0 for the picture's own).
 */
public interface IPictureFillFormatEffectiveData extends IFillParamSource {
    IPictureEffectiveData getPicture();

    int getPictureFillMode();

    int getDpi();
}
