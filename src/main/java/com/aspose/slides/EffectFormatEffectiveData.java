/*
 * Computes the effective set of eight visual effects (blur, fill overlay, glow, inner and outer
 * shadow, preset shadow, reflection, soft edge) for an effect format, keeping each in a tracked
 * holder that starts empty. Local values arrive from an EffectFormat through onLocalDataSet and
 * loadFrom. resolveFromParent picks the inherited source from the format's owner: a theme effect
 * style, a layout placeholder, a portion's shape, or a shared default with no effects. ofFormat
 * hands out instances through a static cache, and a grouped shape with no effects of its own can
 * take its group's effects.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.equality.Equality;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.SystemObject;

/**
 
                    Represents effective effects applied to an object.
                    */
class EffectFormatEffectiveData extends AccessibleEffectiveData implements IEffectFormatEffectiveData
{

    /**
     
                    Represents effective blur effect applied to this object. Read-only {@link BlurEffectiveData}.
                    */
    TrackedEffectData<BlurEffectiveData, Blur> blurHolder = new TrackedEffectData<BlurEffectiveData, Blur>();

    /**
     
             Represents effective fill and overlay effect applied to this object. Read-only {@link FillOverlayEffectiveData}.
             */
    TrackedEffectData<FillOverlayEffectiveData, FillOverlay> fillOverlayHolder = new TrackedEffectData<FillOverlayEffectiveData, FillOverlay>();

    /**
     
             Represents glow effect applied to this object. Read-only {@link GlowEffectiveData}.
             */
    TrackedEffectData<GlowEffectiveData, Glow> glowHolder = new TrackedEffectData<GlowEffectiveData, Glow>();

    /**
     
             Gets the effective inner shadow effect applied to this object. Read-only {@link InnerShadowEffectiveData}.
             */
    TrackedEffectData<InnerShadowEffectiveData, InnerShadow> innerShadowHolder = new TrackedEffectData<InnerShadowEffectiveData, InnerShadow>();

    /**
     
             Gets the outer shadow effect applied to this object. Read-only {@link OuterShadowEffectiveData}.
             */
    TrackedEffectData<OuterShadowEffectiveData, OuterShadow> outerShadowHolder = new TrackedEffectData<OuterShadowEffectiveData, OuterShadow>();

    /**
     
             Represents preset shadow effect applied to this object. Read-only {@link PresetShadowEffectiveData}.
             */
    TrackedEffectData<PresetShadowEffectiveData, PresetShadow> presetShadowHolder = new TrackedEffectData<PresetShadowEffectiveData, PresetShadow>();

    /**
     
             Represents reflection effect applied to this object. Read-only {@link ReflectionEffectiveData}.
             */
    TrackedEffectData<ReflectionEffectiveData, Reflection> reflectionHolder = new TrackedEffectData<ReflectionEffectiveData, Reflection>();

    /**
     
             Represents softs edge effect applied to this object. Read-only {@link SoftEdgeEffectiveData}.
             */
    TrackedEffectData<SoftEdgeEffectiveData, SoftEdge> softEdgeHolder = new TrackedEffectData<SoftEdgeEffectiveData, SoftEdge>();

    /**
     * Shared fallback whose eight holders are all set to null, so it reports no effects;
     * getDefault and getEmptyEffective both return this single instance rather than a copy.
     */
    private static final EffectFormatEffectiveData defaultEffects = createDefault();

    /**
     * Static instance with no format, used only as the entry point for getOrCreate in ofFormat.
     */
    private static final EffectFormatEffectiveData cache = new EffectFormatEffectiveData((EffectFormat)null);


    /**
     * Builds data tied to a format (or to none when null is passed, as the static instances do);
     * initEffects runs after the base constructor so every holder starts empty.
     */
    EffectFormatEffectiveData(EffectFormat format)
    {
        super(format);
        initEffects();
    }

    /**
     * Builds data tied to an owning effective-data object instead of a format; the holders are
     * reset the same way.
     */
    EffectFormatEffectiveData(AccessibleEffectiveData owner)
    {
        super(owner);
        initEffects();
    }

    /**
     * Replaces the holders from the field initializers with holders constructed from null, so a
     * new instance carries no effect until loadFrom or copyFrom fills it.
     */
    private void initEffects()
    {
        blurHolder = new TrackedEffectData<BlurEffectiveData, Blur>(null);
        fillOverlayHolder = new TrackedEffectData<FillOverlayEffectiveData, FillOverlay>(null);
        glowHolder = new TrackedEffectData<GlowEffectiveData, Glow>(null);
        innerShadowHolder = new TrackedEffectData<InnerShadowEffectiveData, InnerShadow>(null);
        outerShadowHolder = new TrackedEffectData<OuterShadowEffectiveData, OuterShadow>(null);
        presetShadowHolder = new TrackedEffectData<PresetShadowEffectiveData, PresetShadow>(null);
        reflectionHolder = new TrackedEffectData<ReflectionEffectiveData, Reflection>(null);
        softEdgeHolder = new TrackedEffectData<SoftEdgeEffectiveData, SoftEdge>(null);
    }

    /**
     * Sets each holder's value to null explicitly on top of the empty holders, so isNoEffects is
     * true for the result.
     */
    private static EffectFormatEffectiveData createDefault()
    {
        EffectFormatEffectiveData effects = new EffectFormatEffectiveData((EffectFormat)null);

        effects.blurHolder.setValue(null);
        effects.fillOverlayHolder.setValue(null);
        effects.glowHolder.setValue(null);
        effects.innerShadowHolder.setValue(null);
        effects.outerShadowHolder.setValue(null);
        effects.presetShadowHolder.setValue(null);
        effects.reflectionHolder.setValue(null);
        effects.softEdgeHolder.setValue(null);

        return effects;
    }

    /**
     * Supplies the blank instance that the cache creates when ofFormat sees a format with no entry
     * yet.
     */
    private static EffectFormatEffectiveData createEmpty()
    {
        return new EffectFormatEffectiveData((EffectFormat)null);
    }

    /**
     * Looks the format up in the shared cache and, when no entry exists, uses the anonymous
     * factory below to create one via createEmpty.
     */
    static EffectFormatEffectiveData ofFormat(final EffectFormat format)
    {
        return (EffectFormatEffectiveData)cache.getOrCreate(format, new EffectiveDataCache.CreateEmptyEffective()
        {
            public EffectFormatEffectiveData create()
            {
                return createEmpty();
            }

            @Override
            public String getDelegateId()
            {
                // Fixed identifier for this factory delegate, returned as a constant string.
                return "Aspose.Slides.EffectFormatEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, 1);
    }

    /**
     * Every caller gets the same shared instance, so callers must not modify the returned object.
     */
    EffectFormatEffectiveData getDefault()
    {
        return defaultEffects;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object formatData)
    {
        return resolveEffective((EffectFormat)formatData);
    }

    /**
     * Chooses the inherited effects by the runtime type of the format's owner and throws for owner
     * types not handled here.
     */
    EffectFormatEffectiveData resolveEffective(EffectFormat format)
    {
        IPresentationComponent owner = format.getParent_IPresentationComponent();

        if (Operators.isInstanceOf(owner, Shape.class))
        {
            Shape shape = (Shape)owner;

            if (Operators.isInstanceOf(shape, GeometryShape.class))
            {
                GeometryShape geometry = (GeometryShape)(shape);

                // A geometry shape with a shape style takes its effects from the theme's effect
                // style at the style's index, and falls back to the default when there is no theme
                // or no entry at that index.
                if (geometry.getShapeStyle() != null)
                {
                    IShapeStyle shapeStyle = geometry.getShapeStyle();

                    ThemeEffectiveData theme = (ThemeEffectiveData)getThemeOwner().createThemeEffective();
                    if (theme != null)
                    {
                        EffectFormatEffectiveData effects = theme.getEffectFormatAt(shapeStyle.getEffectStyleIndex());

                        return effects == null ? getDefault() : effects;
                    }

                    return getDefault();
                }
            }

            // Other shapes, and geometry shapes without a style, inherit from the matching layout
            // placeholder's effective data, or get the default when none is found.
            Shape placeholder = shape.findLayoutPlaceholder();

            return placeholder != null ? placeholder.getEffectFormatLazy().getEffectiveData() : getDefault();
        }
        else if (Operators.isInstanceOf(owner, FormatScheme.class))
        {
            return getDefault();
        }
        else if (Operators.isInstanceOf(owner, Portion.class))
        {
            Portion portion = (Portion)(owner);
            // A portion attached to a parent inherits the effects of the shape that owns its
            // paragraph's text frame; a detached portion gets the default.
            if (portion.getParent_Immediate() != null)
            {
                return ((Shape)portion.getParagraph().getTextFrame().getShape())
                    .getEffectFormatLazy().getEffectiveData();
            }

            return getDefault();
        }
        else if (Operators.isInstanceOf(owner, ChartSeries.class))
        {
            ChartSeries lineSeries = Operators.as(owner, ChartSeries.class);
            // Only doughnut, pie, column and bar series take theme effects, and type value 32 is
            // excluded even if it belongs to one of those groups; every other series gets the
            // default.
            if (lineSeries.getType() != 32
                && (ChartTypeCharacterizer.isChartTypeDoughnut(lineSeries.getType())
                || ChartTypeCharacterizer.isChartTypePie(lineSeries.getType())
                || ChartTypeCharacterizer.isChartTypeColumn(lineSeries.getType())
                || ChartTypeCharacterizer.isChartTypeBar(lineSeries.getType())))
            {
                ThemeEffectiveData theme = (ThemeEffectiveData)getThemeOwner().createThemeEffective();
                // The chart style is treated as an unsigned 32-bit value: style 10 gives (10 + 1)
                // / 9 = 1 and 1 % 3 = 1, and style 26 gives 27 / 9 = 3 and 3 % 3 = 0, so the index
                // is always 0, 1 or 2.
                long n =
                    ((((lineSeries.getChart().getStyle() + 1 & 0xFFFFFFFFL) / 9 & 0xFFFFFFFFL) % 3) & 0xFFFFFFFFL);
                if (theme != null)
                {
                    EffectFormatEffectiveData effects = theme.getEffectFormatAt(n);
                    return effects == null ? getDefault() : effects;
                }
                return getDefault();
            }
            return getDefault();
        }

        // Owner types other than shape, format scheme, portion and chart series are not supported.
        throw new NotImplementedException();
    }

    /**
     * Overwrites each of this object's eight holders with the duplicate of the matching holder in
     * vals, effect by effect.
     */
    void copyFrom(EffectFormatEffectiveData vals)
    {
        blurHolder.copyValueFrom(vals.blurHolder.duplicate());
        fillOverlayHolder.copyValueFrom(vals.fillOverlayHolder.duplicate());
        glowHolder.copyValueFrom(vals.glowHolder.duplicate());
        innerShadowHolder.copyValueFrom(vals.innerShadowHolder.duplicate());
        outerShadowHolder.copyValueFrom(vals.outerShadowHolder.duplicate());
        presetShadowHolder.copyValueFrom(vals.presetShadowHolder.duplicate());
        reflectionHolder.copyValueFrom(vals.reflectionHolder.duplicate());
        softEdgeHolder.copyValueFrom(vals.softEdgeHolder.duplicate());
    }

    /**
     * Effective equality is the holder-by-holder comparison in isSameAs; the argument must be an
     * EffectFormatEffectiveData or the cast fails.
     */
    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        return isSameAs((EffectFormatEffectiveData)other);
    }

    /**
     * The empty effective value is the shared default, whose holders are all null.
     */
    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        EffectFormatEffectiveData retVal = getDefault();
        return retVal;
    }

    /**
     * Returns the group's effects only for a grouped shape that has an owner and no effects of its
     * own; in every other case, including a group with no effects, it returns null.
     */
    EffectFormatEffectiveData getGroupedEffects(EffectFormat eff)
    {
        Shape shape = Operators.as(eff.getParent_IPresentationComponent(), Shape.class);

        // The conditions short-circuit left to right, so findOwner is reached only when the shape
        // is grouped and has no local effects.
        if (shape != null && shape.isGrouped() && shape.getEffectFormat().isNoEffects() && shape.findOwner() != null)
        {
            EffectFormatEffectiveData groupEffects = ((EffectFormat)shape.findOwner().getEffectFormat()).getEffectiveData();

            // A group with no effects is reported as null rather than as an empty object, so
            // callers see one signal for nothing to inherit.
            if (groupEffects.isNoEffects())
            {
                return null;
            }

            return groupEffects;
        }

        return null;
    }

    /**
     
                        Gets the effective blur effect applied to this object. Read-only {@link IBlurEffectiveData}.
                        */
    @Override
    public final IBlurEffectiveData getBlurEffect()
    {
        return blurHolder.getValue();
    }

    /**
     
                    Gets the effective fill and overlay effect applied to this object. Read-only {@link IFillOverlayEffectiveData}.
                    */
    @Override
    public final IFillOverlayEffectiveData getFillOverlayEffect()
    {
        return fillOverlayHolder.getValue();
    }

    /**
     
                    Gets the glow effect applied to this object. Read-only {@link IGlowEffectiveData}.
                    */
    @Override
    public final IGlowEffectiveData getGlowEffect()
    {
        return glowHolder.getValue();
    }

    /**
     
                    Gets the effective inner shadow effect applied to this object. Read-only {@link IInnerShadowEffectiveData}.
                    */
    @Override
    public final IInnerShadowEffectiveData getInnerShadowEffect()
    {
        return innerShadowHolder.getValue();
    }

    /**
     
                    Gets the outer shadow effect applied to this object. Read-only {@link IOuterShadowEffectiveData}.
                    */
    @Override
    public final IOuterShadowEffectiveData getOuterShadowEffect()
    {
        return outerShadowHolder.getValue();
    }

    /**
     
                    Gets the preset shadow effect applied to this object. Read-only {@link IPresetShadowEffectiveData}.
                    */
    @Override
    public final IPresetShadowEffectiveData getPresetShadowEffect()
    {
        return presetShadowHolder.getValue();
    }

    /**
     
                    Represents reflection effect applied to this object. Read-only {@link IReflectionEffectiveData}.
                    */
    @Override
    public final IReflectionEffectiveData getReflectionEffect()
    {
        return reflectionHolder.getValue();
    }

    /**
     
                    Represents softs edge effect applied to this object. Read-only {@link ISoftEdgeEffectiveData}.
                    */
    @Override
    public final ISoftEdgeEffectiveData getSoftEdgeEffect()
    {
        return softEdgeHolder.getValue();
    }

    /**
     * Group resolution takes the effect format as an untyped argument and delegates to
     * getGroupedEffects.
     */
    @Override
    AccessibleEffectiveData resolveGroupEffective(Object eff)
    {
        return getGroupedEffects((EffectFormat)eff);
    }

    /**
     * Applying a new effective value copies all eight holders from it into this instance.
     */
    @Override
    void setEffective(BaseEffectiveData newEffect)
    {
        copyFrom((EffectFormatEffectiveData)newEffect);
    }

    /**
     * Captures the local effects of a format: each effect is either null or the effective data of
     * its source, and setValueIfEnabled receives the format along with the value.
     */
    void loadFrom(EffectFormat format)
    {
        // The base class records the local data first, before the per-effect holders are filled.
        super.onLocalDataSet(format);

        // Each effect is cast to IEffectSource to obtain its effective data; a missing effect
        // passes null instead of calling into a null object.
        blurHolder.setValueIfEnabled(format, format.getBlurEffect() == null
            ? null
            : ((BlurEffectiveData)((IEffectSource)format.getBlurEffect()).getEffective()));

        fillOverlayHolder.setValueIfEnabled(format, format.getFillOverlayEffect() == null
            ? null
            : ((FillOverlayEffectiveData)
            ((IEffectSource)format.getFillOverlayEffect()).getEffective()));

        glowHolder.setValueIfEnabled(format, format.getGlowEffect() == null
            ? null
            : ((GlowEffectiveData)((IEffectSource)format.getGlowEffect()).getEffective()));

        innerShadowHolder.setValueIfEnabled(format, format.getInnerShadowEffect() == null
            ? null
            : ((InnerShadowEffectiveData)((IEffectSource)format.getInnerShadowEffect()).getEffective()));

        outerShadowHolder.setValueIfEnabled(format, format.getOuterShadowEffect() == null
            ? null
            : ((OuterShadowEffectiveData)((IEffectSource)format.getOuterShadowEffect()).getEffective()));

        presetShadowHolder.setValueIfEnabled(format, format.getPresetShadowEffect() == null
            ? null
            : ((PresetShadowEffectiveData)((IEffectSource)format.getPresetShadowEffect()).getEffective()));

        reflectionHolder.setValueIfEnabled(format, format.getReflectionEffect() == null
            ? null
            : ((ReflectionEffectiveData)((IEffectSource)format.getReflectionEffect()).getEffective()));

        softEdgeHolder.setValueIfEnabled(format, format.getSoftEdgeEffect() == null
            ? null
            : ((SoftEdgeEffectiveData)((IEffectSource)format.getSoftEdgeEffect()).getEffective()));
    }

    /**
     * Null never matches, the same instance always matches, and otherwise all eight holders must
     * compare equal through Equality.areEqual, stopping at the first pair that differs.
     */
    boolean isSameAs(EffectFormatEffectiveData eff)
    {
        if (eff == null)
            return false;

        if (SystemObject.referenceEquals(this, eff))
            return true;

        return Equality.areEqual(blurHolder.duplicate(), eff.blurHolder.duplicate())
            && Equality.areEqual(fillOverlayHolder.duplicate(), eff.fillOverlayHolder.duplicate())
            && Equality.areEqual(glowHolder.duplicate(), eff.glowHolder.duplicate())
            && Equality.areEqual(innerShadowHolder.duplicate(), eff.innerShadowHolder.duplicate())
            && Equality.areEqual(outerShadowHolder.duplicate(), eff.outerShadowHolder.duplicate())
            && Equality.areEqual(presetShadowHolder.duplicate(), eff.presetShadowHolder.duplicate())
            && Equality.areEqual(reflectionHolder.duplicate(), eff.reflectionHolder.duplicate())
            && Equality.areEqual(softEdgeHolder.duplicate(), eff.softEdgeHolder.duplicate());
    }

    /**
     * True only when all eight holders have a null value; a single set effect makes it false.
     */
    @Override
    final public boolean isNoEffects()
    {
        return blurHolder.getValue() == null && fillOverlayHolder.getValue() == null && glowHolder.getValue() == null
            && innerShadowHolder.getValue() == null && outerShadowHolder.getValue() == null
            && presetShadowHolder.getValue() == null && reflectionHolder.getValue() == null
            && softEdgeHolder.getValue() == null;
    }

    /**
     * Forwards font resolution to each effect that is present, skipping null holders so empty
     * effects need no handling.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        if (blurHolder.getValue() != null)
            blurHolder.getValue().resolveFontDatas(slide);

        if (fillOverlayHolder.getValue() != null)
            fillOverlayHolder.getValue().resolveFontDatas(slide);

        if (glowHolder.getValue() != null)
            glowHolder.getValue().resolveFontDatas(slide);

        if (innerShadowHolder.getValue() != null)
            innerShadowHolder.getValue().resolveFontDatas(slide);

        if (outerShadowHolder.getValue() != null)
            outerShadowHolder.getValue().resolveFontDatas(slide);

        if (presetShadowHolder.getValue() != null)
            presetShadowHolder.getValue().resolveFontDatas(slide);

        if (reflectionHolder.getValue() != null)
            reflectionHolder.getValue().resolveFontDatas(slide);

        if (softEdgeHolder.getValue() != null)
            softEdgeHolder.getValue().resolveFontDatas(slide);
    }

    /**
     * Forwards styled-color resolution with the same slide and color key to each effect that is
     * present.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey context)
    {
        if (blurHolder.getValue() != null)
            blurHolder.getValue().resolveStyledColors(slide, context);

        if (fillOverlayHolder.getValue() != null)
            fillOverlayHolder.getValue().resolveStyledColors(slide, context);

        if (glowHolder.getValue() != null)
            glowHolder.getValue().resolveStyledColors(slide, context);

        if (innerShadowHolder.getValue() != null)
            innerShadowHolder.getValue().resolveStyledColors(slide, context);

        if (outerShadowHolder.getValue() != null)
            outerShadowHolder.getValue().resolveStyledColors(slide, context);

        if (presetShadowHolder.getValue() != null)
            presetShadowHolder.getValue().resolveStyledColors(slide, context);

        if (reflectionHolder.getValue() != null)
            reflectionHolder.getValue().resolveStyledColors(slide, context);

        if (softEdgeHolder.getValue() != null)
            softEdgeHolder.getValue().resolveStyledColors(slide, context);
    }

    /**
     * Resets every holder's initial value to null so that no local effect overrides inheritance.
     */
    @Override
    void inheritLocal()
    {
        blurHolder.setInitial(null);
        fillOverlayHolder.setInitial(null);
        glowHolder.setInitial(null);
        innerShadowHolder.setInitial(null);
        outerShadowHolder.setInitial(null);
        presetShadowHolder.setInitial(null);
        reflectionHolder.setInitial(null);
        softEdgeHolder.setInitial(null);
    }

    /**
     * Local data is always an EffectFormat here and is loaded through loadFrom.
     */
    @Override
    void onLocalDataSet(Object vals)
    {
        loadFrom((EffectFormat)vals);
    }
}
