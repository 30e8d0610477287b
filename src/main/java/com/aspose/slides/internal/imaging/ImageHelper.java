package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;

/** Conversions for drawing pictures. */
public final class ImageHelper {
    private ImageHelper() {
    }

    /**
     * The matrix a bitmap is drawn through for the given affine transform: the same six elements,
     * as the drawing matrix (m11, m12, m21, m22, dx, dy) takes them.
     */
    public static Matrix toBitmap(AffineMatrix transform) {
        return new Matrix(transform.getM00(), transform.getM10(), transform.getM01(), transform.getM11(),
                transform.getM02(), transform.getM12());
    }
}
