package com.aspose.slides;

/**
 * Effective fill of a line: its fill type, the resolved ARGB solid color, gradient or pattern
 * used for that type, and whether the fill rotates with the shape.
 */
public interface ILineFillFormatEffectiveData extends IFillParamSource {
    byte getFillType();

    Integer getSolidFillColor();

    IGradientFormatEffectiveData getGradientFormat();

    IPatternFormatEffectiveData getPatternFormat();

    boolean getRotateWithShape();
}
