package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing2d.Matrix;

/** Turns the drawing state of a renderer (an affine transform) into the matrix a path carries. */
public final class StyleMapper {
    private StyleMapper() {
    }

    /**
     * A new matrix with the same six elements: the images of the x and y axes, then the
     * translation. A null state maps to the identity.
     */
    public static Matrix map(AffineMatrix style) {
        if (style == null) {
            return new Matrix();
        }
        return new Matrix(style.getM00(), style.getM10(), style.getM01(), style.getM11(), style.getM02(), style.getM12());
    }
}
