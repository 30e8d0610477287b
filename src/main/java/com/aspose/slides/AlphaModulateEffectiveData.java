/*
 * Resolved data for an alpha modulate effect that carries no values of its own. apply returns the
 * image it receives with its pixels untouched. obtain goes through the shared empty instance's
 * cache and makes a new empty instance with createEmpty when needed, and setFrom passes the source
 * to the base class. copyFrom only checks its argument, equalsData treats any two non-null
 * instances as equal, and both parent resolution and getEmptyEffective return the shared default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ObjectComparer;

public class AlphaModulateEffectiveData extends EffectEffectiveData implements IAlphaModulateEffectiveData {

    private static final AlphaModulateEffectiveData defaultInstance = createDefault();
    /**
     * Every lookup made by obtain goes through getOrCreate on this instance.
     */
    private static final AlphaModulateEffectiveData emptyInstance = new AlphaModulateEffectiveData((AlphaModulate) null);

    static AlphaModulateEffectiveData createDefault() {
        return new AlphaModulateEffectiveData((AlphaModulate) null);
    }

    private void init() {

    }

    static AlphaModulateEffectiveData obtain(AlphaModulate value) {
        return (AlphaModulateEffectiveData) emptyInstance.getOrCreate(value,
                new EffectiveDataCache.CreateEmptyEffective() {
                    public AlphaModulateEffectiveData create() {
                        return createEmpty();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Effects.AlphaModulateEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, 1);
    }

    private static AlphaModulateEffectiveData createEmpty() {
        return new AlphaModulateEffectiveData((AlphaModulate) null);
    }

    AlphaModulateEffectiveData(AlphaModulate source) {
        super(source);
        init();
    }

    @Override
    public ImageData apply(ImageData image) {
        // The same image object comes back, with no copy and no pixel change.
        return image;
    }

    AlphaModulateEffectiveData getDefault() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object src) {
        return toEffective((AlphaModulate) src);
    }

    AlphaModulateEffectiveData toEffective(AlphaModulate source) {
        return getDefault();
    }

    void copyFrom(AlphaModulateEffectiveData source) {
        // No fields exist to copy, so only the non-null precondition is checked.
        Debug.assertTrue(source != null);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData e) {
        return equalsData((AlphaModulateEffectiveData) e);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public String getStringData() {
        return super.getStringData();
    }

    void setFrom(AlphaModulate value) {
        // Calls the base onLocalDataSet directly because the override below calls setFrom, and
        // calling that override here would loop.
        super.onLocalDataSet(value);
    }

    @Override
    void setEffective(BaseEffectiveData base) {
        copyFrom((AlphaModulateEffectiveData) base);
    }

    boolean equalsData(AlphaModulateEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, other))
            return true;

        // With no parameters to compare, any two non-null instances count as equal.
        return true;
    }

    @Override
    void onLocalDataSet(Object effect) {
        setFrom((AlphaModulate) effect);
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
