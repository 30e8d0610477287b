/*
 * Static helpers over six-element 2D matrices stored as a, b, c, d, e, f: scale extraction, point
 * mapping, a vertical flip, and reading a matrix from a COS array.
 */
package com.aspose.slides.internal.contentstream;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class TransformMatrixUtil {

    /**
     * When b and c are both at most 1e-6 in magnitude, a is returned with its sign, so a mirrored
     * x gives a negative scale; otherwise the length of (a, b) is returned, which is never
     * negative. Example: 0, 2, -2, 0 gives sqrt(0 + 4) = 2.
     */
    public static float getScaleX ( Matrix cm ) {
        final float[] array = cm.getElements();
        float a = array[0];
        float absb = MathUtil.abs(array[1]);
        float absc = MathUtil.abs(array[2]);

        if (absb > 1e-6 || absc > 1e-6) {
            return (float) MathUtil.sqrt(array[0] * array[0] + array[1] * array[1]);
        }

        return a;
    }

    /**
     * Row 2, column 0 reads index 4, the e offset that transformPoint adds to x.
     */
    public static float getMatrixElement ( Matrix matrix, int row, int column ) {
        // Elements are stored row by row, two per row.
        return matrix.getElements()[row * 2 + column];
    }

    /**
     * x' = a·x + c·y + e and y' = b·x + d·y + f. Example: with 2, 0, 0, 3, 10, 20 the point (1, 2)
     * maps to (12, 26).
     */
    public static PointF2 transformPoint ( float x, float y, Matrix cm ) {
        PointF2 result = new PointF2();
        result.setX(cm.getElements()[0] * x + cm.getElements()[2] * y + cm.getElements()[4]);
        result.setY(cm.getElements()[1] * x + cm.getElements()[3] * y + cm.getElements()[5]);
        return result;
    }

    /**
     * Maps y to height − y and leaves x unchanged: y = 0 lands on height, and y = height lands on
     * 0.
     */
    public static Matrix createVerticalFlip ( float height ) {
        return new Matrix(1.0f, 0.0f, 0.0f, -1.0f, 0.0f, height);
    }

    /**
     * A non-array, an array shorter than six, or a non-number among the first six entries yields
     * new Matrix() instead of failing; entries after the sixth are ignored.
     */
    public static Matrix parseMatrix (CosObject obj ) {
        if ( !TypeChecker.isInstanceOf(obj, CosArray.class)) {
            return new Matrix();
        }

        CosArray array = (CosArray) obj;
        if (array.size() < 6) {
            return new Matrix();
        }

        for (int i = 0; i < 6; i++) {
            if ( !TypeChecker.isInstanceOf(array.get(i), CosNumber.class)) {
                return new Matrix();
            }
        }

        return new Matrix(((CosNumber)array.get(0)).getFloatValue()
                ,((CosNumber)array.get(1)).getFloatValue()
                ,((CosNumber)array.get(2)).getFloatValue()
                ,((CosNumber)array.get(3)).getFloatValue()
                ,((CosNumber)array.get(4)).getFloatValue()
                ,((CosNumber)array.get(5)).getFloatValue());
    }

    /**
     * Mirrors getScaleX for the y axis: d itself when b and c are near zero, otherwise the length
     * of (c, d).
     */
    public static float getScaleY ( Matrix cm ) {
        final float[] array = cm.getElements();
        float a = array[3];
        float absb = MathUtil.abs(array[1]);
        float absc = MathUtil.abs(array[2]);

        if ( absb > 1e-6 || absc > 1e-6 ) {
            return (float)MathUtil.sqrt(array[2] * array[2] + array[3] * array[3]);
        }

        return a;
    }
}
