package com.aspose.slides;

/**
 * Effective values of a bevel on the top or bottom face of a 3-D shape: its preset type and its
 * width and height in points.
 */
public interface IShapeBevelEffectiveData {
    int getBevelType();

    double getWidth();

    double getHeight();
}
