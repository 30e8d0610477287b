package com.aspose.slides;

/**
 * The fill of a shape, text or table cell: its fill type, the solid color, gradient, pattern or
 * picture used for that type, and whether the fill rotates with the shape (a tri-state value, -1
 * when not defined). getEffective gives the fill after inheritance.
 */
public interface IFillFormat extends IFillParamSource {
    byte getFillType();

    void setFillType(byte value);

    IColorFormat getSolidFillColor();

    IGradientFormat getGradientFormat();

    IPatternFormat getPatternFormat();

    IPictureFillFormat getPictureFillFormat();

    byte getRotateWithShape();

    void setRotateWithShape(byte value);

    IFillFormatEffectiveData getEffective();
}
