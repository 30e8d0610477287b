package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * How a path is turned into rectangles: the transform applied to it first (identity by default)
 * and whether its curves are flattened to lines before measuring (on by default).
 */
public class PathOptions {
    private Matrix transform = new Matrix();
    private boolean flatten = true;

    public PathOptions() {
    }

    public PathOptions(Matrix transform) {
        setTransform(transform);
    }

    public Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix value) {
        transform = value == null ? new Matrix() : value.copy();
    }

    public boolean isFlatten() {
        return flatten;
    }

    public void setFlatten(boolean value) {
        flatten = value;
    }
}
