/*
 * Resolved data for an alpha inverse effect, keeping the effect's color in a lazily created
 * ColorResolver. apply sets each pixel's alpha to 255 minus its value and leaves the color bytes
 * unchanged. Instances come from obtain through the shared empty instance's cache. setFrom then
 * gives the resolver the source's ColorFormat, and resolveStyledColors has the resolver resolve it
 * against a slide and style placeholder. The shared default binds the resolver to the default
 * ArgbColor, and parent resolution returns that default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class AlphaInverseEffectiveData extends EffectEffectiveData implements IAlphaInverseEffectiveData {
    
    private static final AlphaInverseEffectiveData defaultInstance = createDefault();
    /**
     * Every lookup made by obtain goes through getOrCreate on this instance.
     */
    private static final AlphaInverseEffectiveData emptyInstance = new AlphaInverseEffectiveData((AlphaInverse) null);
    
    /**
     * Stays null until getColorData first runs. getStringData and inheritLocal read the field
     * directly, so they never create it.
     */
    private ColorResolver colorData;
    
    static AlphaInverseEffectiveData createDefault() {
        AlphaInverseEffectiveData effData = new AlphaInverseEffectiveData((AlphaInverse)null);
        effData.getColorData().bindResult(ArgbColor.defaultValue().toArgb());
        
        return effData;
    }
    
    private void init() {

    }
    
    static AlphaInverseEffectiveData obtain(AlphaInverse value) {
        return (AlphaInverseEffectiveData) emptyInstance.getOrCreate(value,
                new EffectiveDataCache.CreateEmptyEffective() {
                    public AlphaInverseEffectiveData create() {
                        return createEmpty();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.Effects.AlphaInverseEffectiveData.CreateEmpty()";
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, 1);
    }
    
    private static AlphaInverseEffectiveData createEmpty() {
        return new AlphaInverseEffectiveData((AlphaInverse)null);
    }
    
    AlphaInverseEffectiveData(AlphaInverse source) {
        super(source);
        init();
    }
    
    @Override
    public ImageData apply(ImageData image) {
        for (int i = 0; i < image.getPixels().length; i += 4) {
            // The mask reads the signed byte as 0..255, so an alpha of 0 becomes 255 and 200
            // becomes 55.
            image.getPixels()[i + 3] = (byte) (255 - (image.getPixels()[i + 3] & 255));
        }
        
        return image;
    }
    
    AlphaInverseEffectiveData getDefault() {
        return defaultInstance;
    }
    
    final ColorResolver getColorData() {
        if (colorData == null)
            colorData = new ColorResolver(this);
        return colorData;
    }
    
    @Override
    AccessibleEffectiveData resolveFromParent(Object src) {
        return toEffective((AlphaInverse) src);
    }
    
    AlphaInverseEffectiveData toEffective(AlphaInverse source) {
        return getDefault();
    }
    
    void copyFrom(AlphaInverseEffectiveData source) {
        Debug.assertTrue(source != null);
        
        // The resolver inherits from the source's resolver. getColorData creates either resolver
        // if it is still null.
        getColorData().inheritFrom(source.getColorData());
    }
    
    @Override
    boolean isEffectiveEqual(BaseEffectiveData e) {
        return equalsData((AlphaInverseEffectiveData) e);
    }
    
    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }
    
    @Override
    public String getStringData() {
        // Without a resolver the color part is empty, leaving the base data followed by a single
        // space.
        return StringUtil.concat(super.getStringData(), ' ', colorData != null ? colorData.toString() : "");
    }
    
    void setFrom(AlphaInverse value) {
        // Calls the base onLocalDataSet directly because this class's override calls setFrom,
        // which would recurse.
        super.onLocalDataSet(value);
        getColorData().setDirectColor(value.getColorFormat());
    }
    
    @Override
    void setEffective(BaseEffectiveData base) {
        copyFrom((AlphaInverseEffectiveData) base);
    }
    
    boolean equalsData(AlphaInverseEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, other))
            return true;
        
        // Goes through getColorData on both sides, so comparing two new instances creates a
        // resolver for each.
        return getColorData().equals(other.getColorData());
    }
    
    @Override
    void onLocalDataSet(Object effect) {
        setFrom((AlphaInverse) effect);
    }
    
    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey stylePlaceholder) {
        getColorData().resolve(slide, stylePlaceholder);
    }
    
    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }
    
    @Override
    void inheritLocal() {
        // A resolver that was never created has nothing to reset and stays unset.
        if (colorData != null)
            colorData.reinitialize(this);
    }
}
