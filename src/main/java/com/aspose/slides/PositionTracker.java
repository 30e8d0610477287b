package com.aspose.slides;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * The transform of an SVG element (a group, a pattern) as the six matrix values a, b, c, d, e, f,
 * written as "matrix(a, b, c, d, e, f)" with each value rounded to a number of fractional digits.
 * The same text, made id-safe by the caller, tells apart the ids of fills drawn under different
 * transforms.
 */
final class PositionTracker
{
    private final float[] elements;
    private final int digits;

    /**
     * The transform of the matrix (m11, m12, m21, m22, dx, dy), its values written with at most
     * digits fractional digits.
     */
    PositionTracker(Matrix matrix, int digits)
    {
        this.elements = matrix.getElements();
        this.digits = digits;
    }

    /**
     * The transform of the affine matrix (m00, m10, m01, m11, m02, m12), its values written with at
     * most digits fractional digits.
     */
    PositionTracker(AffineMatrix matrix, int digits)
    {
        this.elements = matrix.getElements();
        this.digits = digits;
    }

    /**
     * A rotation by angle degrees about the point (centerX, centerY).
     */
    static PositionTracker create(float angle, float centerX, float centerY)
    {
        Matrix matrix = new Matrix();
        matrix.rotateAt(angle, new PointF2(centerX, centerY));
        return new PositionTracker(matrix, 4);
    }

    /**
     * True when the transform moves nothing once rounded, so no transform need be written.
     */
    boolean isIdentity()
    {
        return round(elements[0]) == 1.0 && round(elements[1]) == 0.0 && round(elements[2]) == 0.0
            && round(elements[3]) == 1.0 && round(elements[4]) == 0.0 && round(elements[5]) == 0.0;
    }

    /**
     * The SVG transform attribute text, such as "matrix(0.866, 0.5, -0.5, 0.866, 10, 20)".
     */
    String toTransformString()
    {
        StringBuilder builder = new StringBuilder("matrix(");
        for (int i = 0; i < elements.length; i++)
        {
            if (i > 0)
                builder.append(", ");
            builder.append(XmlConvert.toString(round(elements[i])));
        }
        return builder.append(')').toString();
    }

    /**
     * The transform attribute text of the tracker; null when there is no tracker or it moves
     * nothing, so the attribute is left out.
     */
    static String toTransformString(PositionTracker tracker)
    {
        if (tracker == null || tracker.isIdentity())
            return null;
        return tracker.toTransformString();
    }

    /**
     * The text that tells the tracker's transform apart in an id or a key; empty when there is no
     * tracker or it moves nothing.
     */
    static String suffixOf(PositionTracker tracker)
    {
        String text = toTransformString(tracker);
        return text == null ? StringUtil.EMPTY : text;
    }

    /**
     * The suffix of the tracker put in the format at {0} (for example "_{0}"); empty when the
     * suffix is, so an untransformed key gets nothing appended.
     */
    static String suffixWithFormat(PositionTracker tracker, String format)
    {
        String suffix = suffixOf(tracker);
        if (suffix.length() == 0)
            return suffix;
        return StringUtil.format(format, suffix);
    }

    private double round(float value)
    {
        double rounded = MathUtil.round((double) value, digits);
        // -0 is written as 0
        return rounded == 0.0 ? 0.0 : rounded;
    }
}
