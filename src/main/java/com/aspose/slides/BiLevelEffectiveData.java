/*
 * Holds the resolved threshold of a bi-level effect and turns image pixels black or white by that
 * threshold. loadFrom reads the threshold from a BiLevel through setIfChanged, after the base
 * class has handled the local data. getCached asks the shared PROTOTYPE cache for an instance tied
 * to an original, with an anonymous factory that builds blank instances. copyFrom, equalsData and
 * getStringData each work on the single threshold holder.
 */
package com.aspose.slides;

/**
 * Represents a bilevel effect.
 * 
*/
public class BiLevelEffectiveData extends EffectEffectiveData implements IBiLevelEffectiveData
{
    /**
     * The constructor's initFields call replaces this holder, so each instance starts with a NaN
     * threshold.
     */
    private ValueHolder<Float> threshold = new ValueHolder<Float>();
    /**
     * Built by createDefault with threshold 0, and returned by getEmpty, toAccessible and
     * getEmptyEffective alike.
     */
    private static final BiLevelEffectiveData EMPTY = createDefault();
    private static final BiLevelEffectiveData PROTOTYPE = new BiLevelEffectiveData((BiLevel)null);

    /**
     * original may be null, as it is for EMPTY, PROTOTYPE and createEmpty.
     */
    BiLevelEffectiveData(BiLevel original)
    {
        super(original);
        this.initFields();
    }

    static BiLevelEffectiveData createDefault()
    {
        BiLevelEffectiveData result = new BiLevelEffectiveData((BiLevel)null);
        result.threshold.setValue(0.0F);
        return result;
    }

    private void initFields()
    {
        this.threshold = new ValueHolder<Float>(Float.NaN);
    }

    /**
     * The result can be null; BiLevel.getEffectiveData then builds and keeps its own instance.
     */
    static BiLevelEffectiveData getCached(final BiLevel original)
    {
        return (BiLevelEffectiveData)(Object)PROTOTYPE.getOrCreate(original,
    new EffectiveDataCache.CreateEmptyEffective()
    {
        public BiLevelEffectiveData create()
        { return BiLevelEffectiveData.createEmpty(); }

        @Override
        public String getDelegateId()
        { return "Aspose.Slides.Effects.BiLevelEffectiveData.CreateEmpty()"; }

        @Override
        public Object invoke()
        { return create(); }
    }, 1);
    }

    private static BiLevelEffectiveData createEmpty()
    {
        return new BiLevelEffectiveData((BiLevel)null);
    }

    BiLevelEffectiveData getEmpty()
    {
        return EMPTY;
    }

    BiLevelEffectiveData toAccessible(BiLevel original)
    {
        // Ignores original and hands back the shared default with threshold 0.
        return getEmpty();
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object original)
    {
        return toAccessible((BiLevel)original);
    }

    void copyFrom(BiLevelEffectiveData source)
    {
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(source != null);
        // Takes the value from a duplicate of the source holder rather than from the holder object
        // itself.
        threshold.copyValueFrom(source.threshold.duplicate());
    }

    @Override
    void setEffective(BaseEffectiveData value)
    {
        copyFrom((BiLevelEffectiveData)value);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return getEmpty();
    }

    /**
     * Gets the black and white threshold as percentage based on
     * <see cref="P:Aspose.Slides.Effects.BiLevel.Threshold" />.
     * 
    */
    @Override
    public final float getThreshold()  
    {
        return threshold.getValue();
    }

    void loadFrom(BiLevel original)
    {
        // The base handling runs before the threshold is read. original must not be null, because
        // getThreshold is called on it.
        super.onLocalDataSet(original);
        threshold.setIfChanged(original, original.getThreshold());
    }

    @Override
    public ImageData apply(ImageData data)
    {
        float value = threshold.getValue();
        // The percentage is scaled to the 0–255 gray range. For example, threshold 50 gives 127.5.
        float result = (255 * value) / 100.0F;

        if (threshold.getValue() <= 0.0F)
        {
            // Every gray value is at least 0, so with -1 every pixel comes out white.
            result = -1.0F;
        }

        float gray = 0.0F;
        byte rgba = 0;

        for (int i = 0; i < data.getBytes().length; i += 4)
        {
            // Byte i+2 is weighted 0.2126, i+1 is weighted 0.7151 and i is weighted 0.0722, and &
            // 255 reads each byte as unsigned. Byte i+3 of each group is neither read nor written.
            // For example, bytes i=0, i+1=200, i+2=100 give gray 164.28.
            gray = (0.2126F * (data.getBytes()[i + 2] & 255)) + (0.7151F * (data.getBytes()[i + 1] & 255)) + (0.0722F * (data.getBytes()[i] & 255));

            // With a threshold of 50, a gray of 164.28 is above 127.5, so the pixel turns white.
            // With a threshold of 100, the limit is 255 while the largest possible gray is about
            // 254.97, so every pixel turns black.
            if (gray > result)
            {
                rgba = (byte)255;

                data.getBytes()[i + 2] = rgba;
                data.getBytes()[i + 1] = rgba;
                data.getBytes()[i] = rgba;
            }
            else
            {
                rgba = (byte)0;

                data.getBytes()[i + 2] = rgba;
                data.getBytes()[i + 1] = rgba;
                data.getBytes()[i] = rgba;
            }
        }

        return data;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj)
    {
        return equalsData((BiLevelEffectiveData)obj);
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey cntx)
    {
        //No colors
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide)
    {
        //No fonts
    }

    @Override
    void inheritLocal()
    {
        // Puts the threshold back to the NaN start value that initFields uses.
        threshold.setInitial(Float.NaN);
    }

    @Override
    void onLocalDataSet(Object original)
    {
        loadFrom((BiLevel)original);
    }

    @Override
    public String getStringData()
    {
        // Adds a space and the formatted threshold after the base string.
        return com.aspose.slides.ms.System.StringUtil.concatAll(super.getStringData(), ' ', com.aspose.slides.ms.System.FloatChecks.format(threshold.getValue()));
    }

    boolean equalsData(BiLevelEffectiveData val)
    {
        if (val == null)
        {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, val))
        {
            return true;
        }

        // The thresholds are compared with !=, which for floats is false when both are NaN.
        if (getThreshold() != val.getThreshold())
        {
            return false;
        }

        return true;
    }
}
