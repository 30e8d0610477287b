package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * The transform text and fills are drawn with, under the names the text renderers use for the
 * matrix operations.
 */
public class LineParams extends Matrix {
    public LineParams() {
    }

    public LineParams(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    /** True when the transform can be undone (its determinant is not 0). */
    public boolean hasWidth() {
        return isInvertible();
    }

    /** Replaces the transform by its inverse. */
    public void computeCache() {
        invert();
    }

    /** Moves by dx and dy before the transform. */
    public void offsetBy(float dx, float dy) {
        translate(dx, dy);
    }

    /** Maps the points in place. */
    public void setPoints(PointF2[] points) {
        transformPoints(points);
    }
}
