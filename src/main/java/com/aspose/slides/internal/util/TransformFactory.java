package com.aspose.slides.internal.util;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Flip transforms: scaling by sx and sy (1 or -1) about a centre point, so the centre stays
 * where it is: x' = sx * x + cx * (1 - sx), y' = sy * y + cy * (1 - sy).
 */
public final class TransformFactory {
    private TransformFactory() {
    }

    public static AffineMatrix createFlip(float sx, float sy, float cx, float cy) {
        return new AffineMatrix(sx, 0f, 0f, sy, cx * (1 - sx), cy * (1 - sy));
    }

    public static Matrix createFlipMatrix(float sx, float sy, float cx, float cy) {
        return new Matrix(sx, 0f, 0f, sy, cx * (1 - sx), cy * (1 - sy));
    }
}
