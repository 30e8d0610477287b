/*
 * Converts between a Matrix2D and a RelativeRect that stores four edge insets as percentages.
 * importFrom turns the insets into fractions: left and top become the offsets, and width and
 * height are 1 minus both insets. exportTo writes the reverse conversion into a rectangle supplied
 * by a delegate.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RelativeRect;

class MatrixTransferHelper {
    public static void importFrom(Matrix2D matrix,
                                  RelativeRect relativeRect) {
        // Insets of left 10, top 20, right 30, bottom 40 give scaleX 0.1, shearY 0.2, translateX
        // 0.6 and scaleY 0.4. A null rectangle yields the identity (0, 0, 1, 1).
        float scaleY = 1f;
        if (relativeRect != null) {
            matrix.setScaleX(relativeRect.getLeft() / 100f);
            matrix.setShearY(relativeRect.getTop() / 100f);
            matrix.setTranslateX(1f - relativeRect.getRight() / 100f - matrix.getScaleX());
            scaleY = 1f - relativeRect.getBottom() / 100f - matrix.getShearY();
        } else {
            matrix.setScaleX(0f);
            matrix.setShearY(0f);
            matrix.setTranslateX(1f);
        }
        matrix.setScaleY(scaleY);
    }

    public static void exportTo(Matrix2D matrix, RelativeRect.AddRelativeRectDelegate addRelativeRect) {
        // The delegate runs before the identity check, so it is invoked even when nothing is
        // written. For an identity matrix the returned rectangle is left untouched.
        RelativeRect relativeRect = addRelativeRect.invoke();
        if (!matrix.isNotIdentity()) {
            return;
        }
        relativeRect.setLeft(matrix.getScaleX() * 100f);
        relativeRect.setTop(matrix.getShearY() * 100f);
        relativeRect.setRight(
                (1f - matrix.getTranslateX() - matrix.getScaleX()) * 100f);
        relativeRect.setBottom((1f - matrix.getScaleY() -
                matrix.getShearY()) * 100f);
    }
}
