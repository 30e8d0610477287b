package com.aspose.slides;

import com.aspose.slides.internal.util.BooleanComparer;
import com.aspose.slides.ms.System.BooleanChecks;
import com.aspose.slides.ms.System.EnumChecks;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * Value equality for reflection settings over fourteen properties. INSTANCE is a shared instance
 * with no fields.
 */
class ReflectionEqualityComparer extends EqualityComparerBase<IReflection, ReflectionEqualityComparer> {
    public static final ReflectionEqualityComparer INSTANCE = new ReflectionEqualityComparer();

    @Override
    protected int computeHash(IReflection obj) {
        // Seeded multiply-add hash; int overflow wraps silently and is harmless here. Every
        // property compared in isEqual must also be hashed here, so equal objects get equal
        // hashes.
        int result = FloatChecks.hash(obj.getStartPosAlpha()) - 324743029;
        result = result * 486187739 + FloatChecks.hash(obj.getEndPosAlpha());
        result = result * 486187739 + FloatChecks.hash(obj.getFadeDirection());
        result = result * 486187739 + FloatChecks.hash(obj.getStartReflectionOpacity());
        result = result * 486187739 + FloatChecks.hash(obj.getEndReflectionOpacity());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getBlurRadius());
        result = result * 486187739 + FloatChecks.hash(obj.getDirection());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getDistance());
        result = result * 486187739 + EnumChecks.hash(obj.getRectangleAlign());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getSkewHorizontal());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getSkewVertical());
        result = result * 486187739 + BooleanChecks.hash(obj.getRotateShadowWithShape());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getScaleHorizontal());
        result = result * 486187739 + FloatingPointChecks.hash(obj.getScaleVertical());
        return result;
    }

    @Override
    protected boolean isEqual(IReflection x, IReflection y) {
        // RectangleAlign is compared with ==, and the others through BooleanComparer helpers for
        // their type. Keep this list in step with computeHash.
        return (BooleanComparer.equalsInt(x.getStartPosAlpha(), y.getStartPosAlpha()))
                && (BooleanComparer.equalsInt(x.getEndPosAlpha(), y.getEndPosAlpha()))
                && (BooleanComparer.equalsInt(x.getFadeDirection(), y.getFadeDirection()))
                && (BooleanComparer.equalsInt(x.getStartReflectionOpacity(), y.getStartReflectionOpacity()))
                && (BooleanComparer.equalsInt(x.getEndReflectionOpacity(), y.getEndReflectionOpacity()))
                && (BooleanComparer.equalsFloat(x.getBlurRadius(), y.getBlurRadius()))
                && (BooleanComparer.equalsInt(x.getDirection(), y.getDirection()))
                && (BooleanComparer.equalsFloat(x.getDistance(), y.getDistance()))
                && (x.getRectangleAlign() == y.getRectangleAlign())
                && (BooleanComparer.equalsFloat(x.getSkewHorizontal(), y.getSkewHorizontal()))
                && (BooleanComparer.equalsFloat(x.getSkewVertical(), y.getSkewVertical()))
                && (BooleanComparer.equalsBoolean(x.getRotateShadowWithShape(), y.getRotateShadowWithShape()))
                && (BooleanComparer.equalsFloat(x.getScaleHorizontal(), y.getScaleHorizontal()))
                && (BooleanComparer.equalsFloat(x.getScaleVertical(), y.getScaleVertical()));
    }
}
