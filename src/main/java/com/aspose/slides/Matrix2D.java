/*
 * Describes a sub-rectangle as fractions of a reference rectangle: scaleX and shearY hold the left
 * and top offsets, and translateX and scaleY hold the width and height. transform applies those
 * fractions to a concrete rectangle. The Left, Top, Right and Bottom accessors move one edge while
 * the opposite edge stays put. Every setter, plus assign and reset, increments a version counter
 * read through getVersion; copyFrom and the four-value constructor leave it alone. reset selects
 * the whole rectangle (0, 0, 1, 1), and isIdentity recognises exactly that state.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.ValueHolder;

class Matrix2D  {
    /**
     * Right edge equals left plus width: scaleX 0.1 and translateX 0.7 give 0.8.
     */
    public final float getRight() {
        return scaleX + translateX;
    }

    /**
     * Keeps the left edge and resizes the width. With scaleX 0.1, setRight(0.8) stores translateX
     * 0.7.
     */
    public final void setRight(float value) {
        translateX = value - scaleX;
        incrementVersion();
    }

    /**
     * Bottom edge equals top plus height, in fractions of the reference height.
     */
    public final float getBottom() {
        return shearY + scaleY;
    }

    /**
     * Keeps the top edge and resizes the height. With shearY 0.2, setBottom(0.9) stores scaleY
     * 0.7.
     */
    public final void setBottom(float value) {
        scaleY = value - shearY;
        incrementVersion();
    }

    /**
     * True when any field differs from the values reset() stores. The float comparison is exact,
     * so a width of 0.9999 already counts as not identity.
     */
    public final boolean isNotIdentity() {
        return (scaleX != 0f || shearY != 0f || scaleY != 1f || translateX != 1f);
    }

    /**
     * True only for exactly the values reset() sets; the opposite of isNotIdentity.
     */
    public final boolean isIdentity() {
        return !isNotIdentity();
    }

    /**
     * The left edge, as a fraction of the width; the same field as getScaleX.
     */
    public final float getLeft() {
        return scaleX;
    }

    /**
     * The top edge, as a fraction of the height; the same field as getShearY.
     */
    public final float getTop() {
        return shearY;
    }

    /**
     * Moves the left edge while the right edge stays: with the right edge at 0.8, setLeft(0.1)
     * gives scaleX 0.1 and translateX 0.7.
     */
    public final void setLeft(float value) {
        float right = getRight();
        scaleX = value;
        translateX = right - value;
        incrementVersion();
    }

    /**
     * Moves the top edge while the bottom edge stays.
     */
    public final void setTop(float value) {
        float bottom = getBottom();
        shearY = value;
        scaleY = bottom - value;
        incrementVersion();
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
        incrementVersion();
    }

    public final float getShearY() {
        return shearY;
    }

    public final void setShearY(float value) {
        shearY = value;
        incrementVersion();
    }

    public final float getTranslateX() {
        return translateX;
    }

    public final void setTranslateX(float value) {
        translateX = value;
        incrementVersion();
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
        incrementVersion();
    }

    public final long getVersion() {
        return version;
    }

    /**
     * Another accessor for scaleX, the left offset; it behaves exactly like getScaleX.
     */
    public final float getLeadingScaleX() {
        return scaleX;
    }

    public final void setLeadingScaleX(float value) {
        scaleX = value;
        incrementVersion();
    }

    /**
     * Another accessor for shearY, the top offset; it behaves exactly like getShearY.
     */
    public final float getShearYAlt() {
        return shearY;
    }

    public final void setShearYAlt(float value) {
        shearY = value;
        incrementVersion();
    }

    /**
     * Copies the four values and then increments the version once, unlike a bare copyFrom. A null
     * other fails with a NullPointerException.
     */
    public final void assign(Matrix2D other) {
        copyFrom(other);
        incrementVersion();
    }

    private void incrementVersion() {
        version++;
    }

    /**
     * Copies only the four values; the version of this matrix is not changed and the source's
     * version is not taken.
     */
    public final void copyFrom(Matrix2D other) {
        scaleX = other.getScaleX();
        shearY = other.getShearY();
        translateX = other.getTranslateX();
        scaleY = other.getScaleY();
    }

    /**
     * Compares the four values with exact float equality and ignores the version, so two matrices
     * edited a different number of times can still be equal.
     */
    public final boolean equalsMatrix(Matrix2D other) {
        if ((other == null)) {
            return false;
        }
        if (scaleX != other.scaleX) {
            return false;
        }
        if (shearY != other.shearY) {
            return false;
        }
        if (translateX != other.translateX) {
            return false;
        }
        if (scaleY != other.scaleY) {
            return false;
        }
        return true;
    }

    /**
     * Offsets and scales by the input's size. Input (10, 20, 200, 100) with scaleX 0.1, shearY
     * 0.2, translateX 0.5 and scaleY 0.5 yields (30, 40, 100, 50). After reset() the input comes
     * back unchanged.
     */
    public final RectangleF transform(RectangleF input) {
        return new RectangleF(input.getX() + scaleX * input.getWidth(),
                input.getY() + shearY * input.getHeight(),
                translateX * input.getWidth(),
                scaleY * input.getHeight());
    }

    /**
     * The sub-rectangle of the bounds; the same as transform.
     */
    public final RectangleF transformBounds(RectangleF bounds) {
        return transform(bounds);
    }

    /**
     * The sub-rectangle of the rectangle; the same as transform.
     */
    public final RectangleF transformRect(RectangleF rect) {
        return transform(rect);
    }

    /**
     * Selects the full reference rectangle: left 0, top 0, width 1, height 1.
     */
    public final void reset() {
        scaleX = 0f;
        shearY = 0f;
        scaleY = 1f;
        translateX = 1f;
        incrementVersion();
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that asType does not turn into a Matrix2D (asType gives null) is unequal; a
        // match is compared field by field through equalsMatrix.
        Matrix2D other = TypeChecker.asType(obj, Matrix2D.class);
        if (other == null) {
            return false;
        }
        return equalsMatrix(other);
    }

    @Override
    public int hashCode() {
        // The same constant for every instance, so matrices that equals treats as equal always
        // share a hash code.
        return 23454;
    }

    private float scaleX;
    private float scaleY;
    private float shearY;
    private float translateX;
    /**
     * Counts changes made through the setters, assign and reset. It starts at 0.
     */
    private long version;

    /**
     * Stores the values directly without incrementing the version, so the new matrix reports
     * version 0.
     */
    public Matrix2D(float scaleX, float shearY, float translateX, float scaleY) {
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.translateX = translateX;
        this.scaleY = scaleY;
    }

    /**
     * Goes through assign, so the copy starts at version 1 whatever the source's version is.
     */
    public Matrix2D(Matrix2D other) {
        assign(other);
    }

    /**
     * Goes through reset, so a default matrix is the identity at version 1.
     */
    public Matrix2D() {
        reset();
    }

    private static IdentityMatrix identity;

    /**
     * The instance initializer of this anonymous holder assigns the static identity field, which
     * happens while the class's static fields are initialized.
     */
    static final ValueHolder<IdentityMatrix> identityFactory = new ValueHolder<IdentityMatrix>() {
        {
            identity = (new IdentityMatrix() {
            });
        }
    };
}
