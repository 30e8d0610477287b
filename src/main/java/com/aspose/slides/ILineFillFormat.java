package com.aspose.slides;

/**
 * The fill of a line: its fill type, the solid color, gradient or pattern used for that type, and
 * whether the fill rotates with the shape (a tri-state value, -1 when not defined).
 */
public interface ILineFillFormat extends IFillParamSource {
    byte getFillType();

    void setFillType(byte value);

    IColorFormat getSolidFillColor();

    IGradientFormat getGradientFormat();

    IPatternFormat getPatternFormat();

    byte getRotateWithShape();

    void setRotateWithShape(byte value);
}
