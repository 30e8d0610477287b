/*
 * Positions a text label's transform. applyTransform shifts a copy of the given matrix by offsets
 * that the alignment bits pick from the label size and font metrics. It then folds negative scale
 * signs out of the matrix and the label origin, and prepends a rotation about the shifted origin.
 * The two factor methods are the alignment lookups it relies on.
 */
package com.aspose.slides.internal.shapeconversion;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.ms.System.MathUtil;

public class TransformHelper {
    /**
     * Alignment bits 2 and 4 select the horizontal shift: 2 gives the full width, 6 gives half the
     * width, and 0 or 4 give no shift.
     */
    public static float getHorizontalFactor(SizeF size, int alignment) {
        switch (alignment & 6) {
            case 2:
                return size.getWidth();

            case 6:
                return size.getWidth() / 2.0f;
        }

        return 0.0f;
    }

    /**
     * Alignment bits 8 and 16 select the vertical shift: 0 gives the em size, 8 gives the negated
     * ascent, and 16 or 24 give no shift.
     */
    public static float getVerticalFactor(Font font,  int alignment) {
        switch (alignment & 24) {
            case 0:
                return font.getEmSize();

            case 8:
                return -font.getAscent();

        }
        return 0.0f;
    }

    public static AffineMatrix applyTransform(PointF2 labelOrigin, AffineMatrix m, SizeF size, Font font,
                                              int align, float rotationAngle) {
        AffineMatrix result = m.copy();
        // The vertical shift takes the sign of M11, so a mirrored y axis moves the text the
        // opposite way.
        result.translatePrepend(-getHorizontalFactor(size.getSize(), align),
                MathUtil.sign(result.getM11()) * getVerticalFactor(font, align), 0);

        float[] matrixElements = result.getElements();
        float[] factors = new float[]{MathUtil.sign(matrixElements[0]), MathUtil.sign(matrixElements[3]),
                MathUtil.sign(matrixElements[4]), MathUtil.sign(matrixElements[5])};

        float xOffsetFactor = 1.0f;
        float yOffsetFactor = 1.0f;
        // When a scale element is negative, the matching offset is multiplied by its own sign,
        // which leaves it non-negative. For example, m00 = -2 with dx = -30 becomes 2 with 30.
        if (factors[0] < 0.0f)
            xOffsetFactor = factors[2];
        if (factors[1] < 0.0f)
            yOffsetFactor = factors[3];

        PointF2 origin = new PointF2(factors[0] * labelOrigin.getX(), factors[1] * labelOrigin.getY());
        AffineMatrix resultMatrix = new AffineMatrix(
                factors[0] * matrixElements[0],
                matrixElements[1],
                matrixElements[2],
                factors[1] * matrixElements[3],
                xOffsetFactor * matrixElements[4],
                yOffsetFactor * matrixElements[5]);

        // The rotation's sign follows the side of the mirrored origin's y, and its center is the
        // origin shifted by the vertical factor.
        resultMatrix.rotateAroundPrepend(-rotationAngle * MathUtil.sign(origin.getY()), new PointF2(origin.getX(),
                origin.getY() - getVerticalFactor(font, align)), 0);
        return resultMatrix;
    }
}
