package com.aspose.slides.internal.drawing2d;

/**
 * The transform of a fill, from fill space to page space: an affine {@link Matrix} under the name
 * the text layout uses for it.
 */
public class Transform3D extends Matrix {
    /** The identity. */
    public Transform3D() {
    }

    public Transform3D(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    /** A copy of matrix. */
    public static Transform3D of(Matrix matrix) {
        float[] e = matrix.getElements();
        return new Transform3D(e[0], e[1], e[2], e[3], e[4], e[5]);
    }
}
