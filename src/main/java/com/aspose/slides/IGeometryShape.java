package com.aspose.slides;

/**
 * A shape drawn from a geometry: a preset shape type, or a custom one, with its adjust values and
 * the theme style it takes its formatting from.
 */
public interface IGeometryShape extends IShape {
    /**
     * Returns the preset shape type; 0 is a custom geometry.
     */
    int getShapeType();

    void setShapeType(int value);

    IShapeStyle getShapeStyle();

    /**
     * Returns the adjust values of the geometry.
     */
    IAdjustValueCollection getAdjustments();
}
