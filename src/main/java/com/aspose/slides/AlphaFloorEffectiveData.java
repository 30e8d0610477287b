/*
 * Resolved data for an alpha floor effect, which has no parameters: apply drops every pixel alpha
 * below full opacity to fully transparent. Instances come from obtain, which goes through the
 * shared empty instance's cache and builds a new empty instance with createEmpty when it has none.
 * setFrom only passes the source to the base class. There is nothing to copy or compare, so any
 * two non-null instances are equal, and parent resolution returns the shared default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ObjectComparer;

public class AlphaFloorEffectiveData extends EffectEffectiveData implements IAlphaFloorEffectiveData {

    private static final AlphaFloorEffectiveData defaultInstance = createDefault();
    /**
     * Every lookup made by obtain goes through getOrCreate on this instance.
     */
    private static final AlphaFloorEffectiveData emptyInstance = new AlphaFloorEffectiveData((AlphaFloor) null);

    static AlphaFloorEffectiveData createDefault() {
        return new AlphaFloorEffectiveData((AlphaFloor) null);
    }

    private void init() {

    }

    static AlphaFloorEffectiveData obtain(AlphaFloor value) {
        return (AlphaFloorEffectiveData) emptyInstance.getOrCreate(value,
                new EffectiveDataCache.CreateEmptyEffective() {
                    public AlphaFloorEffectiveData create() {
                        return createEmpty();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Effects.AlphaFloorEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, 1);
    }

    private static AlphaFloorEffectiveData createEmpty() {
        return new AlphaFloorEffectiveData((AlphaFloor) null);
    }

    AlphaFloorEffectiveData(AlphaFloor source) {
        super(source);
        init();
    }

    @Override
    public ImageData apply(ImageData image) {
        // Any alpha below full opacity becomes fully transparent.
        for (int i = 0; i < image.getPixels().length; i += 4) {
            // An alpha of 254 becomes 0 and only 255 survives, so the result has no partial
            // transparency.
            if ((image.getPixels()[i + 3] & 255) < 255) {
                image.getPixels()[i + 3] = (byte) 0;
            }
        }

        return image;
    }

    AlphaFloorEffectiveData getDefault() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object src) {
        return toEffective((AlphaFloor) src);
    }

    AlphaFloorEffectiveData toEffective(AlphaFloor source) {
        return getDefault();
    }

    void copyFrom(AlphaFloorEffectiveData source) {
        // No fields exist to copy, so only the non-null precondition is checked.
        Debug.assertTrue(source != null);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData e) {
        return equalsData((AlphaFloorEffectiveData) e);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public String getStringData() {
        return super.getStringData();
    }

    void setFrom(AlphaFloor value) {
        // Calls the base onLocalDataSet directly because the override below calls setFrom, and
        // calling that override here would loop.
        super.onLocalDataSet(value);
    }

    @Override
    void setEffective(BaseEffectiveData base) {
        copyFrom((AlphaFloorEffectiveData) base);
    }

    boolean equalsData(AlphaFloorEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, other))
            return true;

        // With no parameters to compare, any two non-null instances count as equal.
        return true;
    }

    @Override
    void onLocalDataSet(Object effect) {
        setFrom((AlphaFloor) effect);
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey stylePlaceholder) {
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    void inheritLocal() {
    }
}
