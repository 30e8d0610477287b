/*
 * Keeps one 2D transform matrix for a drawing surface and offers ways to change it: protected
 * translate, scale and rotate steps for subclasses, and public calls that replace the matrix or
 * combine it with a caller's matrix. The held matrix is never handed out directly, because
 * getMatrix and setMatrix copy, and copy() gives a clone its own matrix. Each public call that
 * takes a Matrix rejects null with ArgumentNullException and an invalid matrix with
 * ArgumentException before it touches the held one.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.ICloneable;
import com.aspose.slides.ms.System.IDisposable;

public abstract class Canvas2 implements IDisposable, ICloneable, Cloneable {
    /**
     * Private so that only copies leave the object; each clone must get its own instance (see
     * copy).
     */
    private Matrix matrix = new Matrix();
    /**
     * Set by makeImmutable and never reset in this class.
     */
    protected boolean immutable = false;

    @Override
    public abstract Object deepClone();

    /**
     * Object.clone gives a shallow copy, so fields such as matrix are shared until copy replaces
     * them; the class is Cloneable, so the catch only wraps the checked exception.
     */
    protected Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Canvas2 copy() {
        Canvas2 ret = (Canvas2)cloneObject();
        // Without this the clone and the original would share one Matrix, and a translate on
        // either would move both.
        ret.matrix = matrix.copy();
        return ret;
    }

    public Matrix getMatrix() {
        return matrix.copy();
    }

    protected boolean isImmutable() {
        return immutable;
    }

    protected void disposeInternal(boolean disposing) {
    }

    @Override
    public void dispose() {
        disposeInternal(true);
    }

    protected void makeImmutable() {
        immutable = true;
    }

    protected void translate(float dx, float dy, int order) {
        matrix.translate(dx, dy, order);
    }

    protected void translate(float dx, float dy) {
        // Passes order 0, the same default that the two-argument scale and applyMatrix use.
        translate(dx, dy, 0);
    }

    protected void scale(float x, float y) {
        scale(x, y, 0);
    }

    protected void scale(float x, float y, int order) {
        matrix.scale(x, y, order);
    }

    protected void rotate(float angle, int order) {
        matrix.rotate(angle, order);
    }

    public void multiply(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("Value cannot be null");
        } else if (!matrix.isValid()) {
            throw new ArgumentException("Value is not valid");
        } else {
            // Here the argument's applyTo works on the held matrix, whereas applyMatrix calls
            // multiply on the held matrix with the argument.
            matrix.applyTo(this.matrix);
        }
    }

    protected void applyMatrix(Matrix matrix) {
        applyMatrix(matrix, 0);
    }

    protected void applyMatrix(Matrix matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        } else if (!matrix.isValid()) {
            throw new ArgumentException("Value of 'matrix' is invalid");
        } else {
            // Any nonzero order is folded to 1, so order 5 acts the same as order 1.
            this.matrix.multiply(matrix, order == 0 ? 0 : 1);
        }
    }

    /** Replaces the held matrix by a copy of value. */
    public void setMatrix(Matrix value) {
        checkMatrix(value);
        matrix = value.copy();
    }

    /** Puts value before the held matrix (value applies first). */
    public void scale(Matrix value) {
        checkMatrix(value);
        matrix.multiply(value, Matrix.PREPEND);
    }

    /** Puts the inverse of value before the held matrix, undoing value for what is drawn next. */
    public void invert(Matrix value) {
        checkMatrix(value);
        // invert changes the matrix it is called on, so it runs on a copy and the caller's matrix
        // stays as it was.
        Matrix inverse = value.copy();
        inverse.invert();
        matrix.multiply(inverse, Matrix.PREPEND);
    }

    /** Puts value after the held matrix (value applies last). */
    public void combine(Matrix value) {
        checkMatrix(value);
        matrix.multiply(value, Matrix.APPEND);
    }

    private static void checkMatrix(Matrix value) {
        if (value == null) {
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        } else if (!value.isValid()) {
            throw new ArgumentException("Value of 'matrix' is invalid");
        }
    }
}
