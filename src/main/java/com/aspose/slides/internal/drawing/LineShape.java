package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

/** A pen whose outline can be transformed: the transform scales the stroke it draws. */
public interface LineShape extends IDisposable {
    /** A copy of the pen's transform. */
    Matrix getMatrix();

    /** Replaces the pen's transform with a copy of matrix. */
    void applyMatrix(Matrix matrix);
}
