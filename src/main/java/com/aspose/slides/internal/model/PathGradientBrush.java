package com.aspose.slides.internal.model;

/** A gradient that runs out from the centre along a path shape (1 circle, 2 rectangle, 3 shape). */
public class PathGradientBrush extends GradientBrush {
    private int shape;

    public int getShape() {
        return shape;
    }

    public void setShape(int value) {
        shape = value;
    }
}
