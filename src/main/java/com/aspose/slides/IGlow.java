package com.aspose.slides;

/**
 * A glow effect: a blurred color outline added outside the shape's edges, radius in points.
 */
public interface IGlow {
    double getRadius();

    void setRadius(double value);

    IColorFormat getColor();

    IGlowEffectiveData getEffective();
}
