package com.aspose.slides;

/**
 * A bevel on the top or bottom face of a 3-D shape: its preset type (-1 for none) and its width
 * and height in points.
 */
public interface IShapeBevel {
    int getBevelType();

    void setBevelType(int value);

    double getWidth();

    void setWidth(double value);

    double getHeight();

    void setHeight(double value);
}
