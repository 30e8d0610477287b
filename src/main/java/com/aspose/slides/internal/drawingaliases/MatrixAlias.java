package com.aspose.slides.internal.drawingaliases;

import com.aspose.slides.internal.transform.TransformMatrix;

/** The affine matrix under the name some callers use; see {@link TransformMatrix}. */
public class MatrixAlias extends TransformMatrix {
    public MatrixAlias(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }
}
