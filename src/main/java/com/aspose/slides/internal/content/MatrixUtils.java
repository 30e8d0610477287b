package com.aspose.slides.internal.content;

import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;

/** The matrix helpers that XObject and text operators use; the work is done by TransformMatrixUtil. */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    public static float getScaleX(Matrix m) {
        return TransformMatrixUtil.getScaleX(m);
    }

    public static float getScaleY(Matrix m) {
        return TransformMatrixUtil.getScaleY(m);
    }

    public static PointF2 transformPoint(float x, float y, Matrix m) {
        return TransformMatrixUtil.transformPoint(x, y, m);
    }

    /** The /Matrix array of a form or pattern; identity when the object is no number array. */
    public static Matrix parseMatrix(CosObject obj) {
        return TransformMatrixUtil.parseMatrix(obj);
    }

    /** The flip from bottom-up page space (height h) to top-down space. */
    public static Matrix createFlipMatrix(float height) {
        return TransformMatrixUtil.createVerticalFlip(height);
    }
}
