/*
 * Equality comparer for ShapeBounds that goes by field values rather than identity, with a hash
 * built from the same fields. One shared instance serves all callers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;

class ShapeBoundsComparer extends EqualityComparerBase<ShapeBounds, ShapeBoundsComparer>
{
    @Override
    protected boolean isEqual(ShapeBounds left, ShapeBounds right)
    {
        // All nine fields, centres included, must agree; doubles and floats go through
        // EqualityHelper and flips compare directly.
        return EqualityHelper.equalsDouble(left.getLeft(), right.getLeft())
                && EqualityHelper.equalsDouble(left.getTop(), right.getTop())
                && EqualityHelper.equalsDouble(left.getWidth(), right.getWidth())
                && EqualityHelper.equalsDouble(left.getHeight(), right.getHeight())
                && EqualityHelper.equalsFloat(left.getRotation(), right.getRotation())
                && left.getHorizontalFlip() == right.getHorizontalFlip()
                && left.getVerticalFlip() == right.getVerticalFlip()
                && EqualityHelper.equalsDouble(left.getCenterX(), right.getCenterX())
                && EqualityHelper.equalsDouble(left.getCenterY(), right.getCenterY());
    }

    @Override
    protected int computeHash(ShapeBounds obj)
    {
        // Starts from the left's hash minus a fixed seed. For each further field it multiplies the
        // running int by one constant and adds that field's hash, in the same order as isEqual.
        // Int overflow wraps around as Java defines.
        return ((((((((FloatingPointChecks.getHashCode(obj.getLeft()) - 324743029) * 486187739
                + FloatingPointChecks.getHashCode(obj.getTop())) * 486187739
                + FloatingPointChecks.getHashCode(obj.getWidth())) * 486187739
                + FloatingPointChecks.getHashCode(obj.getHeight())) * 486187739
                + FloatChecks.getHashCode(obj.getRotation())) * 486187739
                + ByteHelper.getHashCode(obj.getHorizontalFlip())) * 486187739
                + ByteHelper.getHashCode(obj.getVerticalFlip())) * 486187739
                + FloatingPointChecks.getHashCode(obj.getCenterX())) * 486187739
                + FloatingPointChecks.getHashCode(obj.getCenterY());
    }

    /**
     * The class holds no fields of its own, so this single instance can be reused.
     */
    public static final ShapeBoundsComparer INSTANCE = new ShapeBoundsComparer();
}
