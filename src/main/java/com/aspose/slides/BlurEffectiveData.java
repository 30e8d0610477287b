/*
 * Holds the resolved radius and grow flag of a blur effect. grow is stored as a byte, with 1 for
 * true and 0 for false, and 0xFF as the start value. loadFrom fills both values from a Blur, and
 * getCached asks the PROTOTYPE cache for an instance tied to an original. apply leaves images
 * alone, so this class only carries the values for comparison and description.
 */
package com.aspose.slides;

/**
 * Represents a Blur effect used to soften edges of an object.
 * 
*/
public class BlurEffectiveData extends EffectEffectiveData implements IBlurEffectiveData
{
    private ValueHolder<Double> radius = new ValueHolder<Double>();
    /**
     * The holder made here is replaced in the constructor by initFields.
     */
    private ValueHolder<Byte> grow = new ValueHolder<Byte>();
    private static final BlurEffectiveData EMPTY = createDefault();
    /**
     * Used only as the receiver for getOrCreate calls.
     */
    private static final BlurEffectiveData PROTOTYPE = new BlurEffectiveData((Blur)null);

    BlurEffectiveData(Blur original)
    {
        super(original);
        this.initFields();
    }

    static BlurEffectiveData createDefault()
    {
        BlurEffectiveData result = new BlurEffectiveData((Blur)null);
        result.radius.setValue(0.0D);
        // The default grow is 0, so getGrow on EMPTY returns false.
        result.grow.setValue((byte)0);
        return result;
    }

    private void initFields()
    {
        this.radius = new ValueHolder<Double>(Double.NaN);
        // 0xFF is neither 1 nor 0, so until loadFrom runs, getGrow reads false.
        this.grow = new ValueHolder<Byte>((byte)0xFF);
    }

    static BlurEffectiveData getCached(final Blur original)
    {
        // The result can be null; Blur.getEffectiveData then makes a fresh instance for itself.
        return (BlurEffectiveData)(Object)PROTOTYPE.getOrCreate(original,
    new EffectiveDataCache.CreateEmptyEffective()
    {
        public BlurEffectiveData create()
        { return BlurEffectiveData.createEmpty(); }

        @Override
        public String getDelegateId()
        { return "Aspose.Slides.Effects.BlurEffectiveData.CreateEmpty()"; }

        @Override
        public Object invoke()
        { return create(); }
    }, 1);
    }

    private static BlurEffectiveData createEmpty()
    {
        return new BlurEffectiveData((Blur)null);
    }

    BlurEffectiveData getEmpty()
    {
        return EMPTY;
    }

    BlurEffectiveData toAccessible(Blur original)
    {
        // Ignores original and returns the shared default with radius 0 and grow 0.
        return getEmpty();
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object original)
    {
        return toAccessible((Blur)original);
    }

    void copyFrom(BlurEffectiveData source)
    {
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(source != null);
        // Each field takes its value from a duplicate of the source holder, so the two objects
        // never share a holder object.
        radius.copyValueFrom(source.radius.duplicate());
        grow.copyValueFrom(source.grow.duplicate());
    }

    @Override
    void setEffective(BaseEffectiveData value)
    {
        copyFrom((BlurEffectiveData)value);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return getEmpty();
    }

    /**
     * Gets true if bounds should be grown or not based on
     * <see cref="P:Aspose.Slides.Effects.Blur.Grow" />.
     * 
    */
    @Override
    public final boolean getGrow()
    {
        // Only the byte 1 counts as true, so 0 and 0xFF both read as false.
        return grow.getValue() == (byte)1;
    }
    /**
     * Gets the radius used for the blurring effect based on
     * <see cref="P:Aspose.Slides.Effects.Blur.Radius" />.
     * 
    */
    @Override
    public final double getRadius()  
    {
        return radius.getValue();
    }

    void loadFrom(Blur original)
    {
        super.onLocalDataSet(original);
        radius.setIfChanged(original, original.getRadius());
        // Maps true to 1 and false to 0, so a loaded value is never 0xFF.
        grow.setIfChanged(original, original.getGrow() ? (byte)1 : 0);
    }

    @Override
    public ImageData apply(ImageData data)
    {
        // Returns the data unchanged
        return data;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj)
    {
        return equalsData((BlurEffectiveData)obj);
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
        // Returns both fields to the start values that initFields sets.
        radius.setInitial(Double.NaN);
        grow.setInitial((byte)0xFF);
    }

    @Override
    void onLocalDataSet(Object original)
    {
        loadFrom((Blur)original);
    }

    @Override
    public String getStringData()
    {
        // grow is printed through its NullableBool name rather than as a number.
        return com.aspose.slides.ms.System.StringUtil.concatAll(super.getStringData(), ' ', com.aspose.slides.ms.System.FloatingPointChecks.format(radius.getValue()), ' ', com.aspose.slides.ms.System.EnumHelper.getName(NullableBool.class, grow.getValue()));
    }

    boolean equalsData(BlurEffectiveData val)
    {
        if (val == null)
        {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, val))
        {
            return true;
        }

        // Radii are compared with !=, which is false when both are NaN.
        if (getRadius() != val.getRadius())
        {
            return false;
        }

        // This compares booleans, not raw bytes, so an unloaded 0xFF and a loaded 0 count as
        // equal.
        if (getGrow() != val.getGrow())
        {
            return false;
        }

        return true;
    }
}
