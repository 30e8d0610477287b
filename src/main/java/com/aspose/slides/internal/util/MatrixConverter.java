package com.aspose.slides.internal.util;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.transform.TransformMatrix;

/**
 * Moves affine transforms between the renderer's {@link AffineMatrix} and the graphics
 * {@link Matrix} types. Elements keep their meaning: M00, M10, M01, M11 are the linear part and
 * M02, M12 the translation.
 */
public final class MatrixConverter {
    private MatrixConverter() {
    }

    public static Matrix toMatrix(AffineMatrix matrix) {
        return new Matrix(matrix.getM00(), matrix.getM10(), matrix.getM01(), matrix.getM11(), matrix.getM02(), matrix.getM12());
    }

    public static TransformMatrix toTransformMatrix(AffineMatrix matrix) {
        return new TransformMatrix(matrix.getM00(), matrix.getM10(), matrix.getM01(), matrix.getM11(), matrix.getM02(), matrix.getM12());
    }

    public static AffineMatrix toAffineMatrix(Matrix matrix) {
        float[] e = matrix.getElements();
        return new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** A new matrix with the same elements. */
    public static AffineMatrix copy(AffineMatrix matrix) {
        return matrix.copy();
    }

    /** The inverse transform, as a new matrix. */
    public static AffineMatrix invert(AffineMatrix matrix) {
        Matrix m = toMatrix(matrix);
        m.invert();
        return toAffineMatrix(m);
    }

    /** Maps the points in place. */
    public static void transformPoints(AffineMatrix matrix, PointF2[] points) {
        matrix.transformPoints(points);
    }
}
