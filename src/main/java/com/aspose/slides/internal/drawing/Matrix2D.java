package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * An affine matrix that can be built from a rectangle and the parallelogram it is mapped onto.
 */
public class Matrix2D extends Matrix {
    /** The identity. */
    public Matrix2D() {
    }

    public Matrix2D(double m11, double m12, double m21, double m22, double dx, double dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    /**
     * Maps rect onto the parallelogram given by three points: its top-left corner goes to
     * points[0], its top-right corner to points[1] and its bottom-left corner to points[2].
     */
    public Matrix2D(RectangleF rect, PointF2[] points) {
        this(elements(rect, points));
    }

    private Matrix2D(double[] e) {
        super(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    private static double[] elements(RectangleF rect, PointF2[] points) {
        if (points == null || points.length != 3) {
            throw new ArgumentException("points");
        }
        double w = rect.getWidth();
        double h = rect.getHeight();
        if (w == 0 || h == 0) {
            throw new ArgumentException("rect");
        }
        PointF2 p0 = points[0];
        double m11 = (points[1].getX() - p0.getX()) / w;
        double m12 = (points[1].getY() - p0.getY()) / w;
        double m21 = (points[2].getX() - p0.getX()) / h;
        double m22 = (points[2].getY() - p0.getY()) / h;
        double dx = p0.getX() - rect.getX() * m11 - rect.getY() * m21;
        double dy = p0.getY() - rect.getX() * m12 - rect.getY() * m22;
        return new double[] {m11, m12, m21, m22, dx, dy};
    }

    /** A Matrix2D holding the elements of matrix. */
    public static Matrix2D of(Matrix matrix) {
        float[] e = matrix.getElements();
        return new Matrix2D(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    @Override
    public Matrix2D copy() {
        return of(this);
    }
}
