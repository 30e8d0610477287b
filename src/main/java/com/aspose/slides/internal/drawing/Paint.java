/*
 * Base for brushes that carry a state code and an affine matrix. getMatrix creates the matrix on
 * first use, so it never returns null, even after setMatrix(null).
 */
package com.aspose.slides.internal.drawing;

public abstract class Paint extends Brush {
    private int state = 0;
    private AffineMatrix matrix;

    protected Paint(int type) {
        super(type);
    }

    public final void setState(int value) {
        state = value;
    }

    public final void setMatrix(AffineMatrix value) {
        matrix = value;
    }

    public final AffineMatrix getMatrix() {
        if (matrix == null)
            matrix = new AffineMatrix();
        return matrix;
    }

    public final int getState() {
        return state;
    }

    /** Same as setMatrix. */
    public final void setTransform(AffineMatrix value) {
        setMatrix(value);
    }
}
