package com.aspose.slides;

/**
 * The effects of a shape or text: each effect, null where it is not applied.
 */
public interface IEffectFormat {
    IBlur getBlurEffect();

    IFillOverlay getFillOverlayEffect();

    IGlow getGlowEffect();

    IInnerShadow getInnerShadowEffect();

    IOuterShadow getOuterShadowEffect();

    IPresetShadow getPresetShadowEffect();

    IReflection getReflectionEffect();

    ISoftEdge getSoftEdgeEffect();

    /** True when none of the effects is applied. */
    boolean isNoEffects();
}
