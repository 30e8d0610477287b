package com.aspose.slides;

/**
 * A soft edge effect: the shape's edges fade to transparent over a radius in points.
 */
public interface ISoftEdge {
    double getRadius();

    void setRadius(double value);
}
