package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;

/** A pattern brush whose transform can be combined with any matrix. */
public abstract class ClipRegion extends ScaledShape {
    /** Combines matrix with the pattern transform: order 0 prepends it, 1 appends it. */
    @Override
    public void applyMatrix(Matrix matrix, int order) {
        super.applyMatrix(matrix, order);
    }
}
