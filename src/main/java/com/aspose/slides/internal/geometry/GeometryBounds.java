package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * The transform that sizes a unit geometry (such as an arrowhead drawn in a 10-unit box) to the
 * line it is put on: a {@link Matrix} whose diagonal is set as a size.
 */
public class GeometryBounds extends Matrix {
    /** The identity. */
    public GeometryBounds() {
    }

    /** Sets the x and y scale factors; shear and offset stay. */
    public void setSize(float scaleX, float scaleY) {
        float[] e = getElements();
        reset();
        multiply(new Matrix(scaleX, e[1], e[2], scaleY, e[4], e[5]));
    }
}
