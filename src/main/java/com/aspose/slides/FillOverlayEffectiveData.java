/*
 * Holds the resolved blend mode and fill format of a FillOverlay for read-only effective access.
 * onLocalDataSet loads the values from an overlay, setEffective copies them between instances, and
 * isEffectiveEqual compares them. Resolving from a parent always yields the shared EMPTY instance.
 * DEFAULT owns the shared cache that fromOverlay consults, and apply leaves images untouched.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringExtensions;

public class FillOverlayEffectiveData extends EffectEffectiveData implements IFillOverlayEffectiveData {

    /**
     * Built by createEmpty during class initialisation, before DEFAULT exists. getEmptyData
     * returns it, and so does every parent resolution.
     */
    private static final FillOverlayEffectiveData EMPTY = createEmpty();
    private static final FillOverlayEffectiveData DEFAULT = new FillOverlayEffectiveData(null);

    private AccessibleFillFormatEffectiveData fillFormatData;
    /**
     * initialize replaces this reference with one starting at 0, because field initializers run
     * before the constructor body.
     */
    private TrackedReference<Integer> blendData = new TrackedReference<>();  // int (typedef FillBlendMode)

    private void initialize() {
        fillFormatData = new AccessibleFillFormatEffectiveData(this);
        blendData = new TrackedReference<Integer>(Integer.valueOf(0));
    }

    /**
     * Like a fresh instance, but the fill data is swapped for the empty fill effective data and
     * the blend is set to 0.
     */
    static FillOverlayEffectiveData createEmpty() {
        FillOverlayEffectiveData fillOverlayEffectiveData = new FillOverlayEffectiveData(null);
        fillOverlayEffectiveData.fillFormatData =
                new AccessibleFillFormatEffectiveData((FillFormat) null).getEmpty();
        fillOverlayEffectiveData.blendData.setValue(0);
        return fillOverlayEffectiveData;
    }

    static FillOverlayEffectiveData fromOverlay(FillOverlay fillOverlay) {
        // Looks up or creates the entry for this overlay in DEFAULT's cache, with newEmpty as the
        // factory for a missing entry. FillOverlay.getEffectiveData returns any non-null result
        // directly.
        return (FillOverlayEffectiveData) DEFAULT.getOrCreate(fillOverlay, new EffectiveDataCache.CreateEmptyEffective()
        {
            public FillOverlayEffectiveData create() {
                return FillOverlayEffectiveData.newEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.FillOverlayEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
    }

    private static FillOverlayEffectiveData newEmpty() {
        return new FillOverlayEffectiveData(null);
    }

    @Override
    public ImageData apply(ImageData graphics2) {
        // The effective data does not change the image; FillOverlay.applyTransform does the pixel
        // work.
        return graphics2;
    }

    FillOverlayEffectiveData(FillOverlay fillOverlay) {
        super(fillOverlay);
        initialize();
    }

    FillOverlayEffectiveData getEmptyData() {
        return EMPTY;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object o) {
        return getEffectiveForOverlay((FillOverlay) o);
    }

    /**
     * Ignores the overlay and returns EMPTY, so resolving from a parent never carries values over.
     */
    FillOverlayEffectiveData getEffectiveForOverlay(FillOverlay fillOverlay) {
        return getEmptyData();
    }

    void setEffective(FillOverlayEffectiveData fillOverlayEffectiveData) {
        Debug.assertTrue(fillOverlayEffectiveData != null);
        // Copies a duplicate of the source's blend reference, then the source's fill data. The
        // source must be non-null.
        this.blendData.copyValueFrom(fillOverlayEffectiveData.blendData.duplicate());
        this.fillFormatData.copyFrom(fillOverlayEffectiveData.fillFormatData);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        return isEffectiveEqual((FillOverlayEffectiveData) data);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getEmptyData();
    }

    @Override
    public final int getBlend() {
        return this.blendData.getValue();
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat() {
        return this.fillFormatData;
    }

    @Override
    public String getStringData() {
        Object[] parts = new Object[5];
        parts[0] = super.getStringData();
        // Builds the base string, the fill data and the blend's FillBlendMode name, separated by
        // single spaces.
        parts[1] = ' ';
        parts[2] = this.fillFormatData.toString();
        parts[3] = ' ';
        parts[4] = EnumExtensions.getName(FillBlendMode.class, this.blendData.getValue().intValue());
        return StringExtensions.concat(parts);
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        setEffective((FillOverlayEffectiveData) data);
    }

    void onLocalDataSet(FillOverlay fillOverlay) {
        super.onLocalDataSet(fillOverlay);
        // Replaces the blend and the fill data held here with the overlay's current blend and fill
        // format; the overlay is passed to setIfChanged along with the blend value.
        this.blendData.setIfChanged(fillOverlay, fillOverlay.getBlend());
        this.fillFormatData.loadFormat((FillFormat) fillOverlay.getFillFormat());
    }

    /**
     * Null is unequal and the same instance is equal. Otherwise the blend modes must match and the
     * fill data must be effectively equal.
     */
    boolean isEffectiveEqual(FillOverlayEffectiveData fillOverlayEffectiveData) {
        if (null == fillOverlayEffectiveData)
            return false;
        if (ObjectComparer.referenceEquals(this, fillOverlayEffectiveData)) {
            return true;
        }
        return getBlend() == fillOverlayEffectiveData.getBlend()
                && this.fillFormatData.equalsEffective(fillOverlayEffectiveData.fillFormatData);

    }

    @Override
    public void resolveFontDatas(IBaseSlide baseSlide) {
        fillFormatData.resolveFontDatas(baseSlide);
    }

    @Override
    public void resolveStyledColors(IBaseSlide baseSlide, ColorKey cfc) {
        fillFormatData.resolveStyledColors(baseSlide, cfc);
    }

    @Override
    void inheritLocal() {
        this.fillFormatData.inheritLocal();
        // Resets to defaults: the fill data inherits and the blend starts again at 0, unlike
        // FillOverlay's own default of 1.
        this.blendData.setInitial(0);
    }

    @Override
    void onLocalDataSet(Object o) {
        onLocalDataSet((FillOverlay) o);
    }

}
