package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * A region as the image drawing code uses it: set to a rectangle, mapped through a matrix, and
 * asked for its bounds or whether it leaves anything visible.
 */
public class Transform extends Region {
    /** An infinite region. */
    public Transform() {
    }

    public Transform(RectangleF rect) {
        super(rect);
    }

    /** Maps the region through matrix. */
    public void setMatrix(Matrix matrix) {
        transform(matrix);
    }

    /** Replaces the region by rect. */
    public void setRect(RectangleF rect) {
        makeEmpty();
        union(rect);
    }

    /** The bounds of the region on the surface. */
    public RectangleF transformRect(ImageWrapper graphics) {
        return getBounds(graphics);
    }

    /** True when nothing of the region is left (its bounds have no area). */
    public boolean clipsOut(ImageWrapper graphics) {
        return getBounds(graphics).isEmpty();
    }
}
