/*
 * Compares inner shadows by value through the shared INSTANCE. Two shadows are equal when blur
 * radius, direction, distance and shadow color all match. The hash is mixed from the same four
 * values, so equal shadows hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * Value equality and hashing for inner shadows, over blur radius, direction, distance and color.
 */
class InnerShadowComparer extends EqualityComparerBase<IInnerShadow, InnerShadowComparer> {
    public static final InnerShadowComparer INSTANCE = new InnerShadowComparer();

    @Override
    protected int computeHash(IInnerShadow obj) {
        // Seeds with the blur radius hash plus a fixed offset, then multiplies by a constant and
        // adds each further field's hash; int overflow wraps.
        int hash = FloatChecks.getHashCode(obj.getBlurRadius()) - 324743029;
        hash = hash * 486187739 + FloatChecks.getHashCode(obj.getDirection());
        hash = hash * 486187739 + FloatChecks.getHashCode(obj.getDistance());
        return hash * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getShadowColor());
    }

    @Override
    protected boolean isEqual(IInnerShadow x, IInnerShadow y) {
        return EqualityHelper.doublesEqual(x.getBlurRadius(), y.getBlurRadius())
                && EqualityHelper.floatsEqual(x.getDirection(), y.getDirection())
                && EqualityHelper.doublesEqual(x.getDistance(), y.getDistance())
                && ColorFormatComparer.instance.equals(x.getShadowColor(), y.getShadowColor());
    }
}
