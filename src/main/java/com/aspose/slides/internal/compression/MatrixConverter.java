/*
 * Converts between the drawing2d Matrix and AffineMatrix. Both directions pass the same six values
 * in the same order: the first column, the second column, then the translation.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.AffineMatrix;

public class MatrixConverter {
    public static AffineMatrix toMatrix(Matrix matrix) {
        float[] elements = matrix.getElements();
        return new AffineMatrix(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);
    }


    public static Matrix toNativeMatrix(AffineMatrix matrix) {
        return new Matrix(matrix.getM00(), matrix.getM10(), matrix.getM01(), matrix.getM11(), matrix.getM02(), matrix.getM12());
    }

}
