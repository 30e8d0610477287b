package com.aspose.slides;

/**
 * Effective effects of a shape or text: each effect's effective data, null where the effect is
 * not applied.
 */
public interface IEffectFormatEffectiveData {
    IBlurEffectiveData getBlurEffect();

    IFillOverlayEffectiveData getFillOverlayEffect();

    IGlowEffectiveData getGlowEffect();

    IInnerShadowEffectiveData getInnerShadowEffect();

    IOuterShadowEffectiveData getOuterShadowEffect();

    IPresetShadowEffectiveData getPresetShadowEffect();

    IReflectionEffectiveData getReflectionEffect();

    ISoftEdgeEffectiveData getSoftEdgeEffect();

    /** True when none of the effects is applied. */
    boolean isNoEffects();
}
