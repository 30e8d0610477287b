/*
 * Holds a tint's hue and amount in ValueHolders that start as NaN, fills them from a Tint through
 * loadFromTint or from another instance through copyFrom, and recolours raw pixels with them in
 * apply. createFromTint gets instances through getOrCreate on a shared empty instance. Lookups
 * from a parent and requests for an empty effective all return one shared default whose hue and
 * amount are zero.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class TintEffectiveData extends EffectEffectiveData implements ITintEffectiveData {
    public final float getAmount() {
        return (float)this.amount.getValue();
    }

    public final float getHue() {
        return (float)this.hue.getValue();
    }

    /**
     * Hue 0 and amount 0: an amount of 0 gives a weight of 0, so apply keeps each pixel's hue.
     */
    static TintEffectiveData createDefault() {
        TintEffectiveData defaultTintEffectiveData = new TintEffectiveData(null);
        defaultTintEffectiveData.hue.setValue(0.0F);
        defaultTintEffectiveData.amount.setValue(0.0F);
        return defaultTintEffectiveData;
    }

    private static final TintEffectiveData emptyInstance = new TintEffectiveData(null);

    private static final TintEffectiveData defaultInstance = createDefault();

    /**
     * The constructor replaces both holders through initValues, so each instance starts with NaN
     * values rather than these.
     */
    private ValueHolder<Float> hue = new ValueHolder();
    private ValueHolder<Float> amount = new ValueHolder();

    private void initValues() {
        // The parenthesised assignment simply evaluates to Float.NaN.
        this.hue = new ValueHolder((new float[1])[0] = Float.NaN);
        this.amount = new ValueHolder((new float[1])[0] = Float.NaN);
    }

    TintEffectiveData(Tint attachedTo) {
        super(attachedTo);
        initValues();
    }

    static TintEffectiveData createFromTint(Tint tint) {
        return (TintEffectiveData) emptyInstance.getOrCreate(tint, new EffectiveDataCache.CreateEmptyEffective() {
            public TintEffectiveData create() {
                return TintEffectiveData.createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.TintEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return this.create();
            }
        }, 1);
    }

    private static TintEffectiveData createEmpty() {
        return new TintEffectiveData(null);
    }

    /**
     * Tint data holds only two numbers, so there are no colours or fonts to resolve here or in
     * resolveFontDatas.
     */
    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey context) {
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    void inheritLocal() {
        this.hue.setInitial(Float.NaN);
        this.amount.setInitial(Float.NaN);
    }

    /**
     * Throws ClassCastException unless given a Tint.
     */
    @Override
    void onLocalDataSet(Object sourceEffectObj) {
        Tint sourceEffect = (Tint) sourceEffectObj;
        loadFromTint(sourceEffect);
    }

    // Shifts each pixel's hue toward the tint hue, weighted by the amount percentage.
    @Override
    public ImageData apply(ImageData bitmap) {
        // Amount is a percentage: 50 gives 0.5, and 100 moves every hue fully to the tint hue.
        float baseChangesWeight = this.amount.getValue() / 100.0F;
        float h = 0.0F;
        float s = 0.0F;
        float l = 0.0F;

        // Four bytes per pixel; offsets 2, 1 and 0 hold red, green and blue, and the fourth byte
        // is left as it is.
        for (int byteIndex = 0; byteIndex < bitmap.getPixelBytes().length; byteIndex += 4) {
            // Single-element arrays serve as out parameters filled by rgbToHsl.
            float[] hueRef = new float[]{h};
            float[] saturationRef = new float[]{s};
            float[] lightnessRef = new float[]{l};
            ColorFormat.rgbToHsl(
                    (float) (bitmap.getPixelBytes()[byteIndex + 2] & 255) / 255.0F,
                    (float) (bitmap.getPixelBytes()[byteIndex + 1] & 255) / 255.0F,
                    (float) (bitmap.getPixelBytes()[byteIndex] & 255) / 255.0F,
                    hueRef, saturationRef, lightnessRef
            );
            h = hueRef[0];
            s = saturationRef[0];
            l = lightnessRef[0];
            float baseHue = h;
            float progressHue = (float) this.hue.getValue();
            float resultHue = h;
            // Folding into -180..180 takes the shorter way round the colour wheel: hue 350 toward
            // 10 gives 10 - 350 = -340, plus 360 = 20.
            float baseHueChange = (progressHue - h) % 360.0F;

            if (baseHueChange < -180.0F) {
                baseHueChange += 360.0F;
            } else if (baseHueChange > 180.0F) {
                baseHueChange -= 360.0F;
            }

            // With amount 50 that is 350 + 10 = 360, and % 360 gives 0; the remainder keeps the
            // sign of its left side, so 10 toward 350 at amount 100 yields -10.
            float changedHue = baseHue + baseHueChange * baseChangesWeight;
            resultHue = changedHue % 360.0F;
            ColorFormatContext resultRgb = ColorFormat.createRgbValue(resultHue, s, l);
            // Saturation and lightness pass through unchanged, so only the hue moves.
            bitmap.getPixelBytes()[byteIndex + 2] = TypeChecker.toByte(resultRgb.red * 255.0F, 13);
            bitmap.getPixelBytes()[byteIndex + 1] = TypeChecker.toByte(resultRgb.green * 255.0F, 13);
            bitmap.getPixelBytes()[byteIndex] = TypeChecker.toByte(resultRgb.blue * 255.0F, 13);
        }

        return bitmap;
    }

    TintEffectiveData getDefault() {
        return defaultInstance;
    }

    /**
     * The tint argument is ignored.
     */
    TintEffectiveData getDefaultFor(Tint tint) {
        return getDefault();
    }

    void copyFrom(TintEffectiveData src) {
        Debug.assertTrue(src != null);
        this.hue.copyValueFrom(src.hue.duplicate());
        this.amount.copyValueFrom(src.amount.duplicate());
    }

    /**
     * Fields are compared with ==, so distinct instances still holding NaN never compare equal.
     */
    boolean isEqualTo(TintEffectiveData src) {
        if (src == null) {
            return false;
        } else if (ObjectComparer.referenceEquals(this, src)) {
            return true;
        } else {
            return this.getHue() == src.getHue() && this.getAmount() == src.getAmount();
        }
    }

    @Override
    public String getStringData() {
        return StringUtil.concat(new Object[]{super.getStringData(), ' ', FloatChecks.toString(this.getHue()), ' ', FloatChecks.toString(this.getAmount())});
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object tint) {
        return this.getDefaultFor((Tint) tint);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return this.getDefault();
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData comparedEffect) {
        return this.isEqualTo((TintEffectiveData) comparedEffect);
    }

    @Override
    void setEffective(BaseEffectiveData ed) {
        this.copyFrom((TintEffectiveData) ed);
    }

    /**
     * The base class is updated first, then each holder is set from the tint through setIfChanged.
     */
    void loadFromTint(Tint sourceEffect) {
        super.onLocalDataSet(sourceEffect);
        this.hue.setIfChanged(sourceEffect, sourceEffect.getHueInternal());
        this.amount.setIfChanged(sourceEffect, sourceEffect.getAmountInternal());
    }

}
