/*
 * Compares two reflection settings by value and hashes them, with INSTANCE as the shared comparer.
 * computeHash and isEqual read the same fourteen properties in the same order, so a property added
 * to one has to be added to the other, or objects that compare equal could hash differently.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

class ReflectionEqualityComparer extends EqualityComparerBase<IReflection, ReflectionEqualityComparer> {
    public static final ReflectionEqualityComparer INSTANCE = new ReflectionEqualityComparer();

    @Override
    protected int computeHash(IReflection obj) {
        // Starts from a fixed seed and folds in each property as result * 486187739 + hash. Java
        // int overflow wraps silently, so large values never throw. Float and double properties go
        // through FloatChecks.hash, and the alignment goes through the Int32 hash.
        int result = FloatChecks.hash(obj.getStartPosAlpha()) - 324743029;
        result = result * 486187739 + FloatChecks.hash(obj.getEndPosAlpha());
        result = result * 486187739 + FloatChecks.hash(obj.getFadeDirection());
        result = result * 486187739 + FloatChecks.hash(obj.getStartReflectionOpacity());
        result = result * 486187739 + FloatChecks.hash(obj.getEndReflectionOpacity());
        result = result * 486187739 + FloatChecks.hash(obj.getBlurRadius());
        result = result * 486187739 + FloatChecks.hash(obj.getDirection());
        result = result * 486187739 + FloatChecks.hash(obj.getDistance());
        result = result * 486187739 + com.aspose.slides.ms.System.Int32.getHashCode(obj.getRectangleAlign());
        result = result * 486187739 + FloatChecks.hash(obj.getSkewHorizontal());
        result = result * 486187739 + FloatChecks.hash(obj.getSkewVertical());
        // The flag contributes 1 when set and 0 otherwise.
        result = result * 486187739 + (obj.getRotateShadowWithShape() ? 1 : 0);
        result = result * 486187739 + FloatChecks.hash(obj.getScaleHorizontal());
        result = result * 486187739 + FloatChecks.hash(obj.getScaleVertical());
        return result;
    }

    @Override
    protected boolean isEqual(IReflection x, IReflection y) {
        // RectangleAlign and the flag are compared with ==, the others through EqualityHelper for
        // their type. Keep this list in step with computeHash.
        return (EqualityHelper.floatsEqual(x.getStartPosAlpha(), y.getStartPosAlpha()))
                && (EqualityHelper.floatsEqual(x.getEndPosAlpha(), y.getEndPosAlpha()))
                && (EqualityHelper.floatsEqual(x.getFadeDirection(), y.getFadeDirection()))
                && (EqualityHelper.floatsEqual(x.getStartReflectionOpacity(), y.getStartReflectionOpacity()))
                && (EqualityHelper.floatsEqual(x.getEndReflectionOpacity(), y.getEndReflectionOpacity()))
                && (EqualityHelper.doublesEqual(x.getBlurRadius(), y.getBlurRadius()))
                && (EqualityHelper.floatsEqual(x.getDirection(), y.getDirection()))
                && (EqualityHelper.doublesEqual(x.getDistance(), y.getDistance()))
                && (x.getRectangleAlign() == y.getRectangleAlign())
                && (EqualityHelper.doublesEqual(x.getSkewHorizontal(), y.getSkewHorizontal()))
                && (EqualityHelper.doublesEqual(x.getSkewVertical(), y.getSkewVertical()))
                && (x.getRotateShadowWithShape() == y.getRotateShadowWithShape())
                && (EqualityHelper.doublesEqual(x.getScaleHorizontal(), y.getScaleHorizontal()))
                && (EqualityHelper.doublesEqual(x.getScaleVertical(), y.getScaleVertical()));
    }
}
