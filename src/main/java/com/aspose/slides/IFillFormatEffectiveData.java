package com.aspose.slides;

/**
 * Effective fill of a shape or text: its fill type, the resolved ARGB solid color, gradient,
 * pattern or picture used for that type, and whether the fill rotates with the shape.
 */
public interface IFillFormatEffectiveData extends IFillParamSource {
    byte getFillType();

    Integer getSolidFillColor();

    IGradientFormatEffectiveData getGradientFormat();

    IPatternFormatEffectiveData getPatternFormat();

    IPictureFillFormatEffectiveData getPictureFillFormat();

    boolean getRotateWithShape();
}
