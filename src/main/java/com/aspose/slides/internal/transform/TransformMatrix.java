package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.drawing2d.Matrix;

/** The affine matrix of the renderers' graphics state; a Matrix with the few extra operations they use. */
public class TransformMatrix extends Matrix {
    public TransformMatrix() {
        super();
    }

    public TransformMatrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    public final float getTranslateX() {
        return getElements()[4];
    }

    public final float getTranslateY() {
        return getElements()[5];
    }

    /** True for the identity: a matrix that changes nothing. */
    public final boolean isEmpty() {
        return isIdentity();
    }

    /** Replaces the translation, keeping the linear part. */
    public final void setTranslation(float dx, float dy) {
        float[] e = getElements();
        Matrix m = new Matrix(e[0], e[1], e[2], e[3], dx, dy);
        m.copyTo(this);
    }

    /** Releases nothing; a matrix holds no native resources. */
    public final void dispose() {
        reset();
    }
}
