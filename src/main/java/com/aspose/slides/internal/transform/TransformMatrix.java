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

    /** True when the matrix turns or shears: an axis gets a component along the other axis. */
    public final boolean isSkewed() {
        float[] e = getElements();
        return e[1] != 0 || e[2] != 0;
    }

    /**
     * Scales each axis of the linear part to length 1, so only the turn (and shear) stays; the
     * translation is kept. An axis of length 0 is left as it is.
     */
    public final void normalize() {
        float[] e = getElements();
        double xLength = Math.hypot(e[0], e[1]);
        double yLength = Math.hypot(e[2], e[3]);
        double sx = xLength == 0 ? 1 : xLength;
        double sy = yLength == 0 ? 1 : yLength;
        Matrix m = new Matrix(e[0] / sx, e[1] / sx, e[2] / sy, e[3] / sy, e[4], e[5]);
        m.copyTo(this);
    }

    /** Releases nothing; a matrix holds no native resources. */
    public final void dispose() {
        reset();
    }
}
