package com.aspose.slides;

/**
 * A blur effect applied to the whole shape, fill included: radius in points, and whether the
 * shape's bounds grow to hold the blurred edges.
 */
public interface IBlur {
    double getRadius();

    void setRadius(double value);

    boolean getGrow();

    void setGrow(boolean value);

    IBlurEffectiveData getEffective();
}
