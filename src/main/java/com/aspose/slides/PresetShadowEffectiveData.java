/*
 * Holds the resolved values of a preset shadow effect (preset number, distance, direction and a
 * colour) and hands them to callers through the public getters. Values reach an instance in one of
 * two ways: loadFrom copies them from a PresetShadow resource, or copyFrom/setEffective copies
 * them from another instance. Numeric values sit in TrackedReference holders and the colour in a
 * lazily created ColorResolver. getDefault, getEffective and getEmptyEffective all return the
 * single static EMPTY instance. create obtains instances through the static CACHE, whose factory
 * builds blank ones.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.Color;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class PresetShadowEffectiveData extends EffectEffectiveData implements IPresetShadowEffectiveData {

    /**
     * Built by createDefault with a default colour and zero preset, distance and direction; the
     * same object is returned to every caller of getDefault, getEffective and getEmptyEffective.
     */
    private static final PresetShadowEffectiveData EMPTY;
    private static final PresetShadowEffectiveData CACHE;

    /**
     * Stays null until getColorFormat creates it; getStringData and inheritLocal test for null,
     * while resolveStyledColors reads it directly.
     */
    ColorResolver colorFormat;
    private TrackedReference<Integer> preset;
    private TrackedReference<Double> distance;
    private TrackedReference<Float> direction;

    static {
        EMPTY = createDefault();
        CACHE = new PresetShadowEffectiveData(null);
    }


    private static PresetShadowEffectiveData createEmpty() {
        return new PresetShadowEffectiveData(null);
    }

    PresetShadowEffectiveData(PresetShadow resource) {
        super(resource);
        preset = new TrackedReference<Integer>();
        distance = new TrackedReference<Double>();
        direction = new TrackedReference<Float>();
        // initDefaults replaces the three holders just created with ones holding 0, NaN and NaN,
        // so a new instance reports NaN distance and direction until loadFrom or copyFrom sets
        // them.
        initDefaults();
    }

    @Override
    public ImageData apply(ImageData data) {
        // The image data passes through unchanged; this class does no pixel work.
        return data;
    }

    Color getShadowColorData() {
        return getColorFormat().getResolvedResult();
    }
    PresetShadowEffectiveData getDefault() {
        return EMPTY;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object source) {
        return getEffective((PresetShadow) source);
    }

    /**
     * The resource argument is ignored, so every caller gets the shared EMPTY instance whatever
     * shadow is passed.
     */
    PresetShadowEffectiveData getEffective(PresetShadow resource) {
        return getDefault();
    }

    void copyFrom(PresetShadowEffectiveData src) {
        Debug.assertTrue(src != null);

        // Each value is duplicated before being copied in, and the colour is inherited through the
        // resolver; getColorFormat creates the resolver on either side if it does not exist yet.
        preset.copyValueFrom(src.preset.duplicate());
        distance.copyValueFrom(src.distance.duplicate());
        direction.copyValueFrom(src.direction.duplicate());
        getColorFormat().inheritFrom(src.getColorFormat());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        return equalsData((PresetShadowEffectiveData) data);
    }

    final ColorResolver getColorFormat() {
        if (colorFormat == null) {
            colorFormat = new ColorResolver(this);
        }
        return colorFormat;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public final float getDirection() {
        return this.direction.getValue();
    }

    @Override
    public final double getDistance() {
        return this.distance.getValue();
    }

    @Override
    public final int getPreset() {
        return this.preset.getValue();
    }

    @Override
    public final Integer getShadowColor() {
        return Color.toArgbValue(getShadowColorData());
    }


    @Override
    public String getStringData() {
        return StringUtil.concat(new Object[] {super.getStringData(),
                ' ',
                EnumHelper.getName(PresetShadowType.class, preset.getValue()),
                ' ',
                FloatingPointChecks.format(distance.getValue()),
                ' ',
                FloatChecks.format(direction.getValue()),
                ' ',
                colorFormat != null ? colorFormat.toString() : ""});
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        copyFrom((PresetShadowEffectiveData) data);
    }

    void loadFrom(PresetShadow resource) {
        super.onLocalDataSet(resource);

        // The base class is notified first, then each value is stored only if it differs, with the
        // resource recorded as its source. The shadow colour must be a ColorFormat, otherwise the
        // cast throws ClassCastException.
        preset.setIfChanged(resource, resource.getPreset());
        distance.setIfChanged(resource, resource.getDistance());
        direction.setIfChanged(resource, resource.getDirection());
        getColorFormat().setDirectColor((ColorFormat) resource.getShadowColor());
    }
    private void initDefaults() {
        preset = new TrackedReference<Integer>(0);
        distance = new TrackedReference<Double>(Double.NaN);
        direction = new TrackedReference<Float>(Float.NaN);
    }
    /**
     * The numbers are compared with ==, so a NaN distance or direction (the initDefaults values)
     * never matches. Two separate unloaded instances are therefore unequal, even though the same
     * instance still compares equal through the reference check.
     */
    boolean equalsData(PresetShadowEffectiveData data) {
        if (data == null) {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, data)) {
            return true;
        }

        return getPreset() == data.getPreset()
                && getDistance() == data.getDistance()
                && getDirection() == data.getDirection()
                && getColorFormat().isEqualTo(data.getColorFormat());
    }

    @Override
    public void resolveFontDatas(IBaseSlide baseSlide) {
    }

    @Override
    public void resolveStyledColors(IBaseSlide baseSlide, ColorKey key) {
        // Needs colorFormat to exist already, for example after loadFrom or copyFrom, because the
        // field is read without the lazy getter.
        colorFormat.resolve(baseSlide, key);
    }

    @Override
    void inheritLocal() {
        if (colorFormat != null) {
            colorFormat.reinitialize(this);
        }
        // Resets the holders to the same 0, NaN, NaN starting values that initDefaults uses.
        preset.setInitial(0);
        distance.setInitial(Double.NaN);
        direction.setInitial(Float.NaN);
    }

    @Override
    void onLocalDataSet(Object source) {
        loadFrom((PresetShadow) source);
    }

    static PresetShadowEffectiveData createDefault() {
        PresetShadowEffectiveData result = new PresetShadowEffectiveData(null);
        result.getColorFormat().bindResult(com.aspose.slides.internal.graphics.Color.defaultColor().copy());
        result.preset.setValue(0);
        result.distance.setValue(0.0);
        result.direction.setValue(0.0F);
        return result;
    }
    static PresetShadowEffectiveData create(PresetShadow resource) {
        // Looks up or builds the effective data for the resource in CACHE; on a miss the factory
        // calls createEmpty for a blank instance, and the delegate id string identifies that
        // factory.
        return (PresetShadowEffectiveData) CACHE.getOrCreate(resource, new EffectiveDataCache.CreateEmptyEffective() {

                public final PresetShadowEffectiveData createEmptyEffective() {
                    return PresetShadowEffectiveData.createEmpty();
                }

                public final String getDelegateId() {
                    return "Aspose.Slides.Effects.PresetShadowEffectiveData.CreateEmpty()";
                }

                public final Object invoke() {
                    return createEmptyEffective();
                }
        }, 1);
    }
}
