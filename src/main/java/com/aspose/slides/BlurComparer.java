package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * Value equality and hashing for blur effects, over the radius and the grow flag.
 */
class BlurComparer extends EqualityComparerBase<IBlur, BlurComparer> {
    public static final BlurComparer INSTANCE = new BlurComparer();

    @Override
    protected int computeHash(IBlur obj) {
        return (FloatChecks.getHashCode(obj.getRadius()) - 324743029) * 486187739 + (obj.getGrow() ? 1 : 0);
    }

    @Override
    protected boolean isEqual(IBlur x, IBlur y) {
        return EqualityHelper.doublesEqual(x.getRadius(), y.getRadius()) && x.getGrow() == y.getGrow();
    }
}
