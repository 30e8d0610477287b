/*
 * Holds the resolved threshold of an alpha bi-level effect and applies it by setting each pixel's
 * alpha to fully transparent or fully opaque. Instances come from obtain. It looks one up through
 * the shared empty instance's cache and builds a new empty one with createEmpty when needed.
 * setFrom then copies the threshold from the source effect. A new instance starts with a NaN
 * threshold and the shared default has 0. Parent resolution and getEmptyEffective both return that
 * shared default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class AlphaBiLevelEffectiveData extends EffectEffectiveData implements IAlphaBiLevelEffectiveData {
    
    private static final AlphaBiLevelEffectiveData defaultInstance = createDefault();
    /**
     * Every lookup made by obtain goes through getOrCreate on this instance.
     */
    private static final AlphaBiLevelEffectiveData emptyInstance = new AlphaBiLevelEffectiveData((AlphaBiLevel) null);
    
    /**
     * The constructor replaces this reference with a NaN-valued one through initThreshold, so the
     * value read later is the replacement's.
     */
    private TrackedReference<Float> threshold = new TrackedReference<Float>();
    
    static AlphaBiLevelEffectiveData createDefault() {
        AlphaBiLevelEffectiveData effData = new AlphaBiLevelEffectiveData((AlphaBiLevel)null);
        // A threshold of 0 makes the cutoff in apply 0. No alpha is below that, so the default
        // makes every pixel fully opaque.
        effData.threshold.setValue(Float.valueOf(0f));
        
        return effData;
    }
    
    private void initThreshold() {
        this.threshold = new TrackedReference<Float>(Float.NaN);
    }
    
    static AlphaBiLevelEffectiveData obtain(AlphaBiLevel value) {
        return (AlphaBiLevelEffectiveData) emptyInstance.getOrCreate(value, new EffectiveDataCache.CreateEmptyEffective() {
            public AlphaBiLevelEffectiveData create() {
                return createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.AlphaBiLevelEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
    }
    
    private static AlphaBiLevelEffectiveData createEmpty() {
        return new AlphaBiLevelEffectiveData((AlphaBiLevel)null);
    }
    
    AlphaBiLevelEffectiveData(AlphaBiLevel source) {
        super(source);
        initThreshold();
    }
    
    @Override
    public ImageData apply(ImageData image) {
        // Threshold is a percentage; scale it to the 0..255 alpha range.
        int thresholdComp = TypeChecker.castInt(MathUtil.toInt(threshold.getValue() * 2.55), 14);
        
        // Pixels are four bytes each with alpha at offset 3. An unsigned alpha below the cutoff
        // becomes 0 and any other becomes 255. With a cutoff near 127, an alpha of 100 drops to 0
        // and 200 rises to 255.
        for (int i = 0; i < image.getPixels().length; i += 4) {
            image.getPixels()[i + 3] =
                    (byte) ((image.getPixels()[i + 3] & 255) < thresholdComp
                            ? 0
                            : 255);
        }
        
        return image;
    }
    
    AlphaBiLevelEffectiveData getDefault() {
        return defaultInstance;
    }
    
    @Override
    AccessibleEffectiveData resolveFromParent(Object src) {
        return toEffective((AlphaBiLevel) src);
    }
    
    AlphaBiLevelEffectiveData toEffective(AlphaBiLevel source) {
        return getDefault();
    }
    
    void copyFrom(AlphaBiLevelEffectiveData source) {
        Debug.assertTrue(source != null);
        // Copies from a duplicate of the source's tracked value instead of taking the source's
        // reference object itself.
        threshold.copyValueFrom(source.threshold.duplicate());
    }
    
    @Override
    boolean isEffectiveEqual(BaseEffectiveData e) {
        return equalsData((AlphaBiLevelEffectiveData) e);
    }
    
    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }
    
    @Override
    public String getStringData() {
        return StringUtil.concat(super.getStringData(), ' ', FloatChecks.format(threshold.getValue()));
    }
    
    @Override
    public final float getThreshold() {
        return threshold.getValue();
    }
    
    void setFrom(AlphaBiLevel value) {
        // Calls the base onLocalDataSet directly because this class's override routes back into
        // setFrom, so calling the override here would recurse.
        super.onLocalDataSet(value);
        threshold.setIfChanged(value, value.getThreshold());
    }
    
    @Override
    void setEffective(BaseEffectiveData base) {
        copyFrom((AlphaBiLevelEffectiveData) base);
    }
    
    boolean equalsData(AlphaBiLevelEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, other))
            return true;
        
        // This is a plain float comparison, so a NaN threshold matches no other instance's
        // threshold; only the reference check above can make such an instance equal.
        return getThreshold() == other.getThreshold();
    }
    
    @Override
    void onLocalDataSet(Object effect) {
        setFrom((AlphaBiLevel) effect);
    }
    
    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey stylePlaceholder) {
    }
    
    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }
    
    @Override
    void inheritLocal() {
        // Resets the threshold to NaN, the same starting value a newly constructed instance has.
        threshold.setInitial(Float.NaN);
    }
}
