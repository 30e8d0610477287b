/*
 * Defines equality and hashing for effect formats by comparing the no-effects flag and then each
 * of the eight effects with its own comparer. computeHash and isEqual read the same nine
 * properties in the same order, so formats that compare equal also produce the same hash. The
 * single shared INSTANCE serves all callers.
 */
package com.aspose.slides;


class EffectFormatEqualityComparer extends EqualityComparerBase<IEffectFormat, EffectFormatEqualityComparer>
{
    public static final EffectFormatEqualityComparer INSTANCE = new EffectFormatEqualityComparer();

    /**
     * Starts from the no-effects flag (1 or 0) plus a constant, then for each effect multiplies by
     * a constant and adds that effect's hash; int overflow simply wraps as usual for Java
     * arithmetic.
     */
    @Override
    protected int computeHash(IEffectFormat format)
    {
        int hash = (format.isNoEffects() ? 1 : 0) - 324743029;
        hash = hash * 486187739 + BlurComparer.INSTANCE.hashOf(format.getBlurEffect());
        hash = hash * 486187739 + FillOverlayComparer.INSTANCE.hashOf(format.getFillOverlayEffect());
        hash = hash * 486187739 + GlowComparer.INSTANCE.hashOf(format.getGlowEffect());
        hash = hash * 486187739 + InnerShadowComparer.INSTANCE.hashOf(format.getInnerShadowEffect());
        hash = hash * 486187739 + OuterShadowComparer.INSTANCE.hashOf(format.getOuterShadowEffect());
        hash = hash * 486187739 + PresetShadowComparer.INSTANCE.hashOf(format.getPresetShadowEffect());
        hash = hash * 486187739 + ReflectionEqualityComparer.INSTANCE.hashOf(format.getReflectionEffect());
        hash = hash * 486187739 + SoftEdgeComparer.INSTANCE.hashOf(format.getSoftEdgeEffect());

        return hash;
    }

    /**
     * Compares the no-effects flag first, then each effect pair with its type's comparer; once a
     * pair differs, the remaining comparisons are skipped by the && short-circuit.
     */
    @Override
    protected boolean isEqual(IEffectFormat format1, IEffectFormat format2)
    {
        boolean isEqual = format1.isNoEffects() == format2.isNoEffects();
        isEqual = isEqual && BlurComparer.INSTANCE.equals(format1.getBlurEffect(), format2.getBlurEffect());
        isEqual = isEqual && FillOverlayComparer.INSTANCE.equals(format1.getFillOverlayEffect(),
            format2.getFillOverlayEffect());
        isEqual = isEqual && GlowComparer.INSTANCE.equals(format1.getGlowEffect(), format2.getGlowEffect());
        isEqual = isEqual && InnerShadowComparer.INSTANCE.equals(format1.getInnerShadowEffect(),
            format2.getInnerShadowEffect());
        isEqual = isEqual && OuterShadowComparer.INSTANCE.equals(format1.getOuterShadowEffect(),
            format2.getOuterShadowEffect());
        isEqual = isEqual && PresetShadowComparer.INSTANCE.equals(format1.getPresetShadowEffect(),
            format2.getPresetShadowEffect());
        isEqual = isEqual && ReflectionEqualityComparer.INSTANCE.equals(format1.getReflectionEffect(),
            format2.getReflectionEffect());
        isEqual = isEqual && SoftEdgeComparer.INSTANCE.equals(format1.getSoftEdgeEffect(),
            format2.getSoftEdgeEffect());

        return isEqual;
    }
}
