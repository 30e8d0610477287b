package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The effects of a shape, background, text or chart element: blur, fill overlay, glow, inner,
 * outer and preset shadow, reflection and soft edge, each null while absent.
 *
 * An effect format is defined once an effect list is given here (enabling or disabling an effect
 * defines it, even when the list ends up empty); an undefined format takes the effects it
 * inherits, while a defined empty one has no effects.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * effects' versions to its own change count.
 */
public class EffectFormat extends PVIObject implements IEffectFormat, IChartElement
{
    private boolean defined;
    private long changeCount;
    private Blur blurEffect;
    private FillOverlay fillOverlayEffect;
    private Glow glowEffect;
    private InnerShadow innerShadowEffect;
    private OuterShadow outerShadowEffect;
    private PresetShadow presetShadowEffect;
    private Reflection reflectionEffect;
    private SoftEdge softEdgeEffect;
    private EffectFormatEffectiveData effectiveData;
    private long lastVersion;

    EffectFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * A new format has no effects; nothing to create.
     */
    @Override
    void refresh()
    {
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.defined = true;
        long previous = this.lastVersion;
        this.changeCount++;
        long current = getVersion();
        if (current <= previous)
        {
            this.changeCount += previous + 1 - current;
            this.lastVersion = previous + 1;
        }
    }

    /**
     * True once an effect list is given here, see the class comment.
     */
    final boolean isDefined()
    {
        return this.defined;
    }

    /**
     * True when the effects are set on this element directly rather than inherited; the same as
     * isDefined.
     */
    final boolean isDirect()
    {
        return this.defined;
    }

    @Override
    public final IBlur getBlurEffect()
    {
        return this.blurEffect;
    }

    @Override
    public final IFillOverlay getFillOverlayEffect()
    {
        return this.fillOverlayEffect;
    }

    @Override
    public final IGlow getGlowEffect()
    {
        return this.glowEffect;
    }

    @Override
    public final IInnerShadow getInnerShadowEffect()
    {
        return this.innerShadowEffect;
    }

    @Override
    public final IOuterShadow getOuterShadowEffect()
    {
        return this.outerShadowEffect;
    }

    @Override
    public final IPresetShadow getPresetShadowEffect()
    {
        return this.presetShadowEffect;
    }

    @Override
    public final IReflection getReflectionEffect()
    {
        return this.reflectionEffect;
    }

    @Override
    public final ISoftEdge getSoftEdgeEffect()
    {
        return this.softEdgeEffect;
    }

    @Override
    public final boolean isNoEffects()
    {
        return this.blurEffect == null && this.fillOverlayEffect == null && this.glowEffect == null
            && this.innerShadowEffect == null && this.outerShadowEffect == null
            && this.presetShadowEffect == null && this.reflectionEffect == null && this.softEdgeEffect == null;
    }

    /**
     * Each enable method adds the effect with its defaults when it is absent and keeps an existing
     * one; each disable method removes it. Both define the format.
     */
    final void enableBlurEffect()
    {
        if (this.blurEffect == null)
        {
            this.blurEffect = new Blur(this);
        }

        touch();
    }

    final void disableBlurEffect()
    {
        this.blurEffect = null;
        touch();
    }

    final void enableFillOverlayEffect()
    {
        if (this.fillOverlayEffect == null)
        {
            this.fillOverlayEffect = new FillOverlay(this);
        }

        touch();
    }

    final void disableFillOverlayEffect()
    {
        this.fillOverlayEffect = null;
        touch();
    }

    final void enableGlowEffect()
    {
        if (this.glowEffect == null)
        {
            this.glowEffect = new Glow(this);
        }

        touch();
    }

    final void disableGlowEffect()
    {
        this.glowEffect = null;
        touch();
    }

    final void enableInnerShadowEffect()
    {
        if (this.innerShadowEffect == null)
        {
            this.innerShadowEffect = new InnerShadow(this);
        }

        touch();
    }

    final void disableInnerShadowEffect()
    {
        this.innerShadowEffect = null;
        touch();
    }

    final void enableOuterShadowEffect()
    {
        if (this.outerShadowEffect == null)
        {
            this.outerShadowEffect = new OuterShadow(this);
        }

        touch();
    }

    final void disableOuterShadowEffect()
    {
        this.outerShadowEffect = null;
        touch();
    }

    final void enablePresetShadowEffect()
    {
        if (this.presetShadowEffect == null)
        {
            this.presetShadowEffect = new PresetShadow(this);
        }

        touch();
    }

    final void disablePresetShadowEffect()
    {
        this.presetShadowEffect = null;
        touch();
    }

    final void enableReflectionEffect()
    {
        if (this.reflectionEffect == null)
        {
            this.reflectionEffect = new Reflection(this);
        }

        touch();
    }

    final void disableReflectionEffect()
    {
        this.reflectionEffect = null;
        touch();
    }

    final void enableSoftEdgeEffect()
    {
        if (this.softEdgeEffect == null)
        {
            this.softEdgeEffect = new SoftEdge(this);
        }

        touch();
    }

    final void disableSoftEdgeEffect()
    {
        this.softEdgeEffect = null;
        touch();
    }

    /**
     * Removes every effect; the format stays defined, so it now has no effects rather than the
     * inherited ones.
     */
    final void clearEffects()
    {
        this.blurEffect = null;
        this.fillOverlayEffect = null;
        this.glowEffect = null;
        this.innerShadowEffect = null;
        this.outerShadowEffect = null;
        this.presetShadowEffect = null;
        this.reflectionEffect = null;
        this.softEdgeEffect = null;
        touch();
    }

    /**
     * Back to undefined: no effects, and the inherited ones apply again.
     */
    final void reset()
    {
        clearEffects();
        this.defined = false;
    }

    /**
     * Copies the effects of source, each as an effect of its own owned by this format; the format
     * is defined afterwards when source is.
     */
    final void copyFrom(IEffectFormat source)
    {
        this.blurEffect = copyOf(TypeChecker.tryCast(source.getBlurEffect(), Blur.class));
        this.fillOverlayEffect = copyOf(TypeChecker.tryCast(source.getFillOverlayEffect(), FillOverlay.class));
        Glow glow = TypeChecker.tryCast(source.getGlowEffect(), Glow.class);
        this.glowEffect = glow == null ? null : glow.copyGlow();
        if (this.glowEffect != null)
        {
            this.glowEffect.setParent(this);
        }

        InnerShadow innerShadow = TypeChecker.tryCast(source.getInnerShadowEffect(), InnerShadow.class);
        this.innerShadowEffect = innerShadow == null ? null : innerShadow.copy();
        if (this.innerShadowEffect != null)
        {
            this.innerShadowEffect.setParent(this);
        }

        OuterShadow outerShadow = TypeChecker.tryCast(source.getOuterShadowEffect(), OuterShadow.class);
        this.outerShadowEffect = outerShadow == null ? null : outerShadow.copy();
        if (this.outerShadowEffect != null)
        {
            this.outerShadowEffect.setParent(this);
        }

        PresetShadow presetShadow = TypeChecker.tryCast(source.getPresetShadowEffect(), PresetShadow.class);
        this.presetShadowEffect = presetShadow == null ? null : presetShadow.copy();
        if (this.presetShadowEffect != null)
        {
            this.presetShadowEffect.reparent(this);
        }

        Reflection reflection = TypeChecker.tryCast(source.getReflectionEffect(), Reflection.class);
        this.reflectionEffect = reflection == null ? null : reflection.cloneReflection();
        if (this.reflectionEffect != null)
        {
            this.reflectionEffect.setParent(this);
        }

        SoftEdge softEdge = TypeChecker.tryCast(source.getSoftEdgeEffect(), SoftEdge.class);
        this.softEdgeEffect = softEdge == null ? null : softEdge.copy();
        if (this.softEdgeEffect != null)
        {
            this.softEdgeEffect.setParent(this);
        }

        touch();
        EffectFormat other = TypeChecker.tryCast(source, EffectFormat.class);
        this.defined = other == null ? !source.isNoEffects() : other.defined;
    }

    /**
     * Sets this format to the resolved effects of effective: each effect it has is added with its
     * resolved values, each it lacks is removed. The format is defined afterwards.
     */
    final void applyEffective(IEffectFormatEffectiveData effective)
    {
        this.blurEffect = null;
        if (effective.getBlurEffect() != null)
        {
            this.blurEffect = new Blur(this);
            this.blurEffect.setRadius(effective.getBlurEffect().getRadius());
            this.blurEffect.setGrow(effective.getBlurEffect().getGrow());
        }

        this.fillOverlayEffect = null;
        if (effective.getFillOverlayEffect() != null)
        {
            this.fillOverlayEffect = new FillOverlay(this);
            this.fillOverlayEffect.setBlend(effective.getFillOverlayEffect().getBlend());
            ((FillFormat)this.fillOverlayEffect.getFillFormat()).applyEffective(effective.getFillOverlayEffect().getFillFormat());
        }

        this.glowEffect = null;
        if (effective.getGlowEffect() != null)
        {
            this.glowEffect = new Glow(this);
            this.glowEffect.setRadius(effective.getGlowEffect().getRadius());
            assignColor(this.glowEffect.getColor(), effective.getGlowEffect().getColor());
        }

        this.innerShadowEffect = null;
        if (effective.getInnerShadowEffect() != null)
        {
            IInnerShadowEffectiveData data = effective.getInnerShadowEffect();
            this.innerShadowEffect = new InnerShadow(this);
            this.innerShadowEffect.setBlurRadius(data.getBlurRadius());
            this.innerShadowEffect.setDirection(data.getDirection());
            this.innerShadowEffect.setDistance(data.getDistance());
            assignColor(this.innerShadowEffect.getShadowColor(), data.getShadowColor());
        }

        this.outerShadowEffect = null;
        if (effective.getOuterShadowEffect() != null)
        {
            IOuterShadowEffectiveData data = effective.getOuterShadowEffect();
            this.outerShadowEffect = new OuterShadow(this);
            this.outerShadowEffect.setBlurRadius(data.getBlurRadius());
            this.outerShadowEffect.setDirection(data.getDirection());
            this.outerShadowEffect.setDistance(data.getDistance());
            this.outerShadowEffect.setRectangleAlign(data.getRectangleAlign());
            this.outerShadowEffect.setSkewHorizontal(data.getSkewHorizontal());
            this.outerShadowEffect.setSkewVertical(data.getSkewVertical());
            this.outerShadowEffect.setRotateShadowWithShape(data.getRotateShadowWithShape());
            this.outerShadowEffect.setScaleHorizontal(data.getScaleHorizontal());
            this.outerShadowEffect.setScaleVertical(data.getScaleVertical());
            assignColor(this.outerShadowEffect.getShadowColor(), data.getShadowColor());
        }

        this.presetShadowEffect = null;
        if (effective.getPresetShadowEffect() != null)
        {
            IPresetShadowEffectiveData data = effective.getPresetShadowEffect();
            this.presetShadowEffect = new PresetShadow(this);
            this.presetShadowEffect.setPreset(data.getPreset());
            this.presetShadowEffect.setDirection(data.getDirection());
            this.presetShadowEffect.setDistance(data.getDistance());
            assignColor(this.presetShadowEffect.getShadowColor(), data.getShadowColor());
        }

        this.reflectionEffect = null;
        if (effective.getReflectionEffect() != null)
        {
            IReflectionEffectiveData data = effective.getReflectionEffect();
            this.reflectionEffect = new Reflection(this);
            this.reflectionEffect.setStartPosAlpha(data.getStartPosAlpha());
            this.reflectionEffect.setEndPosAlpha(data.getEndPosAlpha());
            this.reflectionEffect.setFadeDirection(data.getFadeDirection());
            this.reflectionEffect.setStartReflectionOpacity(data.getStartReflectionOpacity());
            this.reflectionEffect.setEndReflectionOpacity(data.getEndReflectionOpacity());
            this.reflectionEffect.setBlurRadius(data.getBlurRadius());
            this.reflectionEffect.setDirection(data.getDirection());
            this.reflectionEffect.setDistance(data.getDistance());
            this.reflectionEffect.setRectangleAlign(data.getRectangleAlign());
            this.reflectionEffect.setSkewHorizontal(data.getSkewHorizontal());
            this.reflectionEffect.setSkewVertical(data.getSkewVertical());
            this.reflectionEffect.setRotateShadowWithShape(data.getRotateShadowWithShape());
            this.reflectionEffect.setScaleHorizontal(data.getScaleHorizontal());
            this.reflectionEffect.setScaleVertical(data.getScaleVertical());
        }

        this.softEdgeEffect = null;
        if (effective.getSoftEdgeEffect() != null)
        {
            this.softEdgeEffect = new SoftEdge(this);
            this.softEdgeEffect.setRadius(effective.getSoftEdgeEffect().getRadius());
        }

        touch();
    }

    /**
     * Sets color to a resolved ARGB value; a null value leaves it alone.
     */
    private static void assignColor(IColorFormat color, Integer argb)
    {
        if (argb != null)
        {
            ((ColorFormat)color).assignColorValue(com.aspose.slides.internal.graphics.ArgbColor.fromArgb(argb.intValue()));
        }
    }

    /**
     * Takes over the effects of a chart element's format; the same as copyFrom.
     */
    final void copyChartFormat(IEffectFormat source)
    {
        copyFrom(source);
    }

    /**
     * A copy of an image transform effect, attached to this format.
     */
    @SuppressWarnings("unchecked")
    private <T extends ImageTransformOperation> T copyOf(T effect)
    {
        if (effect == null)
        {
            return null;
        }

        T copy = (T)effect.duplicate();
        copy.attachToParent(this);
        return copy;
    }

    /**
     * The resolved effects. While a cache scope is open the shared instance for this format is
     * used; otherwise this format keeps its own, brought up to date on each call.
     */
    final EffectFormatEffectiveData getEffectiveData()
    {
        EffectFormatEffectiveData cached = EffectFormatEffectiveData.ofFormat(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new EffectFormatEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    public final IEffectFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Changes when an effect is added, removed or changed.
     */
    @Override
    public long getVersion()
    {
        long version = this.changeCount;
        version += this.blurEffect == null ? 0 : this.blurEffect.getVersion();
        version += this.fillOverlayEffect == null ? 0 : this.fillOverlayEffect.getVersion();
        version += this.glowEffect == null ? 0 : this.glowEffect.getVersion();
        version += this.innerShadowEffect == null ? 0 : this.innerShadowEffect.getVersion();
        version += this.outerShadowEffect == null ? 0 : this.outerShadowEffect.getVersion();
        version += this.presetShadowEffect == null ? 0 : this.presetShadowEffect.getVersion();
        version += this.reflectionEffect == null ? 0 : this.reflectionEffect.getVersion();
        version += this.softEdgeEffect == null ? 0 : this.softEdgeEffect.getVersion();
        this.lastVersion = version;
        return version;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        IEffectFormat other = TypeChecker.tryCast(obj, IEffectFormat.class);
        return other != null
            && equalEffects(this.blurEffect, other.getBlurEffect())
            && equalEffects(this.fillOverlayEffect, other.getFillOverlayEffect())
            && equalEffects(this.glowEffect, other.getGlowEffect())
            && equalEffects(this.innerShadowEffect, other.getInnerShadowEffect())
            && equalEffects(this.outerShadowEffect, other.getOuterShadowEffect())
            && equalEffects(this.presetShadowEffect, other.getPresetShadowEffect())
            && equalEffects(this.reflectionEffect, other.getReflectionEffect())
            && equalEffects(this.softEdgeEffect, other.getSoftEdgeEffect());
    }

    private static boolean equalEffects(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with any equals; the effects themselves are mutable.
        return 23454;
    }
}
