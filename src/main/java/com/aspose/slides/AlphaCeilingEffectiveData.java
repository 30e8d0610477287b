/*
 * Resolved data for an alpha ceiling effect, which has no parameters: apply raises every nonzero
 * pixel alpha to fully opaque and leaves zero alpha untouched. Instances come from obtain, which
 * goes through the shared empty instance's cache and builds a new empty instance with createEmpty
 * when it has none. setFrom only passes the source to the base class. There is nothing to copy or
 * compare, so any two non-null instances are equal, and parent resolution returns the shared
 * default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ObjectComparer;

public class AlphaCeilingEffectiveData extends EffectEffectiveData implements IAlphaCeilingEffectiveData {

    private static final AlphaCeilingEffectiveData defaultInstance = createDefault();
    /**
     * Every lookup made by obtain goes through getOrCreate on this instance.
     */
    private static final AlphaCeilingEffectiveData emptyInstance = new AlphaCeilingEffectiveData((AlphaCeiling) null);

    static AlphaCeilingEffectiveData createDefault() {
        return new AlphaCeilingEffectiveData((AlphaCeiling) null);
    }

    private void init() {

    }

    static AlphaCeilingEffectiveData obtain(AlphaCeiling value) {
        return (AlphaCeilingEffectiveData) emptyInstance.getOrCreate(value,
                new EffectiveDataCache.CreateEmptyEffective() {
                    public AlphaCeilingEffectiveData create() {
                        return createEmpty();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Effects.AlphaCeilingEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, 1);
    }

    private static AlphaCeilingEffectiveData createEmpty() {
        return new AlphaCeilingEffectiveData((AlphaCeiling) null);
    }

    AlphaCeilingEffectiveData(AlphaCeiling source) {
        super(source);
        init();
    }

    @Override
    public ImageData apply(ImageData image) {
        // Any non-zero alpha becomes fully opaque.
        for (int i = 0; i < image.getPixels().length; i += 4) {
            // The byte is masked with 255 to read it unsigned. An alpha of 1 becomes 255, while 0
            // stays 0, so fully transparent pixels keep their transparency.
            if ((image.getPixels()[i + 3] & 255) > 0) {
                image.getPixels()[i + 3] = (byte) 255;
            }
        }

        return image;
    }

    AlphaCeilingEffectiveData getDefault() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object src) {
        return toEffective((AlphaCeiling) src);
    }

    AlphaCeilingEffectiveData toEffective(AlphaCeiling source) {
        return getDefault();
    }

    void copyFrom(AlphaCeilingEffectiveData source) {
        // No fields exist to copy, so only the non-null precondition is checked.
        Debug.assertTrue(source != null);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData e) {
        return equalsData((AlphaCeilingEffectiveData) e);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public String getStringData() {
        return super.getStringData();
    }

    void setFrom(AlphaCeiling value) {
        // Calls the base onLocalDataSet directly because the override below calls setFrom, and
        // calling that override here would loop.
        super.onLocalDataSet(value);
    }

    @Override
    void setEffective(BaseEffectiveData base) {
        copyFrom((AlphaCeilingEffectiveData) base);
    }

    boolean equalsData(AlphaCeilingEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, other))
            return true;

        // With no parameters to compare, any two non-null instances count as equal.
        return true;
    }

    @Override
    void onLocalDataSet(Object effect) {
        setFrom((AlphaCeiling) effect);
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
