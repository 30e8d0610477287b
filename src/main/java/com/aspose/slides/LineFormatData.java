/*
 * Compares and hashes ILineFormat objects by value through one shared INSTANCE. isEqual and
 * computeHash cover the same seventeen properties: the not-defined flag, width, dash style, custom
 * dash pattern, cap, style, alignment, join, miter limit, the six arrowhead settings, and the fill
 * and sketch formats. The fill and sketch formats are compared and hashed through their own
 * comparer singletons.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.NumericUtils;
import com.aspose.slides.ms.System.BooleanChecks;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerChecks;

class LineFormatData extends EqualityComparerBase<ILineFormat, LineFormatData> {

    public static final LineFormatData INSTANCE = new LineFormatData();

    /**
     * Folds the dash lengths into an int. null gives 0 and an empty array gives the seed 17. A
     * single element x gives 17 * 486187739 + hash(x), with int overflow wrapping silently.
     */
    private int computeDashHash(float[] dash)
    {
        if (dash == null)
            return 0;

        int hash = 17;
        for (int i = 0; i < dash.length; i++)
            hash = hash * 486187739 + FloatChecks.hashCodeOf(dash[i]);

        return hash;
    }

    /**
     * null equals only null, so a null pattern and an empty array differ. Elements are compared
     * with NumericUtils.equalsFloat rather than ==.
     */
    private boolean dashPatternEquals(float[] a, float[] b)
    {
        if (a == null && b == null)
            return true;
        else if (a == null | b == null)
            return false;

        if (a.length != b.length)
            return false;

        for (int i = 0; i < a.length; i++)
        {
            if (!NumericUtils.equalsFloat(a[i], b[i]))
                return false;
        }

        return true;
    }

    @Override
    protected int computeHash(ILineFormat obj) {
        // Starts from the not-defined flag's hash minus a constant. For each further property in
        // order, it multiplies the running value by 486187739 and adds that property's hash.
        // Reordering properties changes every hash, and int overflow wraps.
        return ((((((((((((((((BooleanChecks.hashCodeOf(obj.isFormatNotDefined()) - 324743029)
                * 486187739 + LineFillFormatComparer.INSTANCE.getHashCode(obj.getFillFormat())) * 486187739
                + SketchFormatComparer.INSTANCE.getHashCode(obj.getSketchFormat())) * 486187739
                + FloatingPointChecks.hashCodeOf(obj.getWidth())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getDashStyle())) * 486187739
                + computeDashHash(obj.getCustomDashPattern())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getCapStyle())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getStyle())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getAlignment())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getJoinStyle())) * 486187739
                + FloatChecks.hashCodeOf(obj.getMiterLimit())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getBeginArrowheadStyle())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getEndArrowheadStyle())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getBeginArrowheadWidth())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getEndArrowheadWidth())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getBeginArrowheadLength())) * 486187739
                + IntegerChecks.hashCodeOf(obj.getEndArrowheadLength());
    }

    @Override
    protected boolean isEqual(ILineFormat a, ILineFormat b) {
        // Scalar checks run first and the dash array and nested comparers run last, so most
        // mismatches end before the array loop or the fill and sketch comparisons.
        return a.isFormatNotDefined() == b.isFormatNotDefined()
                && NumericUtils.equalsDouble(a.getWidth(), b.getWidth())
                && a.getDashStyle() == b.getDashStyle()
                && a.getCapStyle() == b.getCapStyle()
                && a.getStyle() == b.getStyle()
                && a.getAlignment() == b.getAlignment()
                && a.getJoinStyle() == b.getJoinStyle()
                && NumericUtils.equalsFloat(a.getMiterLimit(), b.getMiterLimit())
                && a.getBeginArrowheadStyle() == b.getBeginArrowheadStyle()
                && a.getEndArrowheadStyle() == b.getEndArrowheadStyle()
                && a.getBeginArrowheadWidth() == b.getBeginArrowheadWidth()
                && a.getEndArrowheadWidth() == b.getEndArrowheadWidth()
                && a.getBeginArrowheadLength() == b.getBeginArrowheadLength()
                && a.getEndArrowheadLength() == b.getEndArrowheadLength()
                && dashPatternEquals(a.getCustomDashPattern(), b.getCustomDashPattern())
                && LineFillFormatComparer.INSTANCE.equals(a.getFillFormat(), b.getFillFormat())
                && SketchFormatComparer.INSTANCE.equals(a.getSketchFormat(), b.getSketchFormat());
    }
}
