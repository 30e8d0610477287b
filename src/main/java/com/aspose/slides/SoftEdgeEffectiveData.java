package com.aspose.slides;

/**
 * Effective data of a soft edge effect: the radius, NaN until a soft edge sets it.
 */
public class SoftEdgeEffectiveData extends EffectEffectiveData implements ISoftEdgeEffectiveData
{
    private ValueHolder<Double> radius = new ValueHolder<Double>(Double.NaN);
    /**
     * Shared instance with radius 0, the data where nothing is inherited. It must not be modified.
     */
    private static final SoftEdgeEffectiveData EMPTY = createDefault();
    /**
     * Only the receiver of cache lookups in getCached.
     */
    private static final SoftEdgeEffectiveData PROTOTYPE = new SoftEdgeEffectiveData((SoftEdge)null);

    SoftEdgeEffectiveData(SoftEdge original)
    {
        super(original);
    }

    static SoftEdgeEffectiveData createDefault()
    {
        SoftEdgeEffectiveData result = new SoftEdgeEffectiveData((SoftEdge)null);
        result.radius.setValue(0.0D);
        return result;
    }

    static SoftEdgeEffectiveData getCached(SoftEdge original)
    {
        return (SoftEdgeEffectiveData)PROTOTYPE.getOrCreate(original, new EffectiveDataCache.CreateEmptyEffective()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Effects.SoftEdgeEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke()
            {
                return new SoftEdgeEffectiveData((SoftEdge)null);
            }
        }, 1);
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object original)
    {
        return EMPTY;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return EMPTY;
    }

    void copyFrom(SoftEdgeEffectiveData source)
    {
        this.radius.copyValueFrom(source.radius.duplicate());
    }

    @Override
    void setEffective(BaseEffectiveData value)
    {
        copyFrom((SoftEdgeEffectiveData)value);
    }

    @Override
    public final double getRadius()
    {
        return this.radius.getValue();
    }

    void loadFrom(SoftEdge original)
    {
        super.onLocalDataSet(original);
        this.radius.setIfChanged(original, original.getRadius());
    }

    @Override
    void onLocalDataSet(Object original)
    {
        loadFrom((SoftEdge)original);
    }

    @Override
    void inheritLocal()
    {
        this.radius.setInitial(Double.NaN);
    }

    /**
     * The image is returned as it is; SoftEdgeRenderer draws the faded edge along the shape's
     * outline.
     */
    @Override
    public ImageData apply(ImageData image)
    {
        return image;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj)
    {
        SoftEdgeEffectiveData other = (SoftEdgeEffectiveData)obj;
        // A plain double comparison: instances still holding NaN are equal only by reference.
        return other != null && (other == this || getRadius() == other.getRadius());
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey key)
    {
        // No colours.
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide)
    {
        // No fonts.
    }

    @Override
    public String getStringData()
    {
        return super.getStringData() + ' ' + com.aspose.slides.ms.System.FloatingPointChecks.format(this.radius.getValue());
    }
}
