/*
 * Holds an inner shadow's resolved values: blur radius, distance and direction in tracked
 * references, plus a color resolver built on demand. load copies an InnerShadow's own settings in.
 * inheritLocal resets the numbers to NaN and reinitializes the color. copyFrom takes the values of
 * another instance. A shared default with zeros and the default color answers both parent and
 * empty requests. A shared empty instance is the entry point for the cache lookup in createFrom.
 * apply returns images unchanged.
 */
package com.aspose.slides;

public class InnerShadowEffectiveData extends EffectEffectiveData implements IInnerShadowEffectiveData {
    private static final InnerShadowEffectiveData defaultInstance;
    private ColorResolver styleData;
    /**
     * The constructor replaces these references through initValues, so a new instance starts with
     * NaN in all three.
     */
    private TrackedReference<Double> blurRadiusValues = new TrackedReference<Double>();
    private TrackedReference<Double> distanceValues = new TrackedReference<Double>();
    private TrackedReference<Float> directionValues = new TrackedReference<Float>();
    
    InnerShadowEffectiveData(InnerShadow source) {
        super(source);
        this.initValues();
    }

    static {
        defaultInstance = InnerShadowEffectiveData.createDefault();
    }

    private static final InnerShadowEffectiveData emptyInstance = new InnerShadowEffectiveData(null);

    static InnerShadowEffectiveData createDefault() {
        InnerShadowEffectiveData e = new InnerShadowEffectiveData(null);
        e.getStyleData().bindResult(com.aspose.slides.internal.graphics.ArgbColor.defaultColor().toColorValue());
        e.blurRadiusValues.setValue(0.0);
        e.distanceValues.setValue(0.0);
        e.directionValues.setValue(0.0f);
        return e;
    }

    static InnerShadowEffectiveData createFrom(InnerShadow outerEffect) {
        // The shared empty instance performs the lookup for this shadow, with createEmptyInstance
        // given as the factory for empty data.
        return (InnerShadowEffectiveData) emptyInstance.getOrCreate(outerEffect, new EffectiveDataCache.CreateEmptyEffective() {
            public InnerShadowEffectiveData createEmpty() {
                return createEmptyInstance();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.InnerShadowEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return createEmpty();
            }
        }, 1);
    }

    private void initValues() {
        this.blurRadiusValues = new TrackedReference<Double>(Double.NaN);
        this.distanceValues = new TrackedReference<Double>(Double.NaN);
        this.directionValues = new TrackedReference<Float>(Float.NaN);
    }

    private static InnerShadowEffectiveData createEmptyInstance() {
        return new InnerShadowEffectiveData(null);
    }

    @Override
    public ImageData apply(ImageData image) {
        return image;
    }

    com.aspose.slides.internal.graphics.ArgbColor getColorData() {
        return this.getStyleData().getResolvedResult();
    }

    InnerShadowEffectiveData getDefault() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object source) {
        return createDefaultFor((InnerShadow) source);
    }

    /**
     * Every shadow gets the same shared default, whatever its own settings.
     */
    InnerShadowEffectiveData createDefaultFor(InnerShadow innerShadow2) {
        return getDefault();
    }

    /**
     * Each tracked value takes the value of a duplicate of the source's value. The color resolver
     * inherits from the source's resolver, which is created if it is missing.
     */
    void copyFrom(InnerShadowEffectiveData data) {
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(data != null);
        this.blurRadiusValues.copyValueFrom(data.blurRadiusValues.duplicate());
        this.distanceValues.copyValueFrom(data.distanceValues.duplicate());
        this.directionValues.copyValueFrom(data.directionValues.duplicate());
        this.getStyleData().inheritFrom(data.getStyleData());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        return isEqualTo((InnerShadowEffectiveData) data);
    }

    final ColorResolver getStyleData() {
        if (this.styleData == null)
            this.styleData = new ColorResolver(this);

        return this.styleData;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public final double getBlurRadius() {
        return this.blurRadiusValues.getValue();
    }

    @Override
    public final float getDirection() {
        return this.directionValues.getValue();
    }

    @Override
    public final double getDistance() {
        return this.distanceValues.getValue();
    }

    @Override
    public final Integer getShadowColor() {
        return com.aspose.slides.internal.graphics.ArgbColor.toNullableArgb(this.getColorData());
    }

    /**
     * Reads the styleData field directly, so a resolver that was never built adds an empty string
     * instead of being created here.
     */
    @Override
    public String getStringData() {
        return com.aspose.slides.ms.System.StringUtil.concatAll(new Object[] {
                super.getStringData(),
                ' ',
                com.aspose.slides.ms.System.FloatingPointChecks.formatValue(this.blurRadiusValues.getValue()),
                ' ',
                com.aspose.slides.ms.System.FloatingPointChecks.formatValue(this.distanceValues.getValue()),
                ' ',
                com.aspose.slides.ms.System.FloatChecks.formatValue(this.directionValues.getValue()),
                ' ',
                this.styleData != null ? this.styleData.toString() : ""
        });
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        copyFrom((InnerShadowEffectiveData) data);
    }

    /**
     * Calls the base onLocalDataSet, not this class's override, which would call load again and
     * recurse.
     */
    void load(InnerShadow effect) {
        super.onLocalDataSet(effect);
        this.blurRadiusValues.setIfChanged(effect, effect.getBlurRadius());
        this.distanceValues.setIfChanged(effect, effect.getDistance());
        this.directionValues.setIfChanged(effect, effect.getDirection());
        this.getStyleData().setDirectColor((ColorFormat) effect.getShadowColor());
    }

    /**
     * Compares the numbers with ==, so NaN never equals NaN. Two distinct instances that still
     * hold the initial NaN values compare unequal.
     */
    boolean isEqualTo(InnerShadowEffectiveData data) {
        if (data == null)
            return false;

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, data))
            return true;

        return this.getBlurRadius() == data.getBlurRadius() && this.getDistance() == data.getDistance() && this.getDirection() == data.getDirection() &&
                this.getStyleData().isEqualTo(data.getStyleData());
    }

    /**
     * Only colors need slide-based resolution here, so this is empty.
     */
    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey colorKey) {
        this.getStyleData().resolve(slide, colorKey);
    }

    /**
     * Restores the state of a new instance: NaN numbers, and the resolver reinitialized only if
     * one was already built.
     */
    @Override
    void inheritLocal() {
        if (this.styleData != null)
            this.styleData.reinitialize(this);

        this.blurRadiusValues.setInitial(Double.NaN);
        this.distanceValues.setInitial(Double.NaN);
        this.directionValues.setInitial(Float.NaN);
    }

    @Override
    void onLocalDataSet(Object source) {
        load((InnerShadow) source);
    }
}
