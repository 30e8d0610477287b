package com.aspose.slides.internal.matrixutil;

import com.aspose.slides.internal.drawing.AffineMatrix;

/** Tests on affine matrices. */
public final class Matrix {
    private Matrix() {
    }

    /** True for null or a matrix that leaves every point where it is. */
    public static boolean isIdentity(AffineMatrix m) {
        return m == null
                || m.getM00() == 1f && m.getM10() == 0f && m.getM01() == 0f && m.getM11() == 1f
                && m.getM02() == 0f && m.getM12() == 0f;
    }
}
