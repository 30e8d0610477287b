package com.aspose.slides;

/**
 * Used to soften edges of an object.
 * 
*/
public class Blur extends ImageTransformOperation implements IBlur, IEffectSource
{
    private BlurEffectiveData effectiveData;

    /**
     * Create new Blur effect
     * 
    */
    Blur(IChartElement parent)
    {
        // Leaves radius at 0.0 and grow at false. Unlike the other constructor, it does not call
        // onImageTransformOperationChanged.
        super(parent);
    }
    /**
     * Create new Blur effect
     * 
     * @param radius The blur radius.
     * @param grow Whether bounds should be grown.
    */
    Blur(double radius, boolean grow, IChartElement parent)
    {
        super(parent);
        this.radius = radius;
        this.grow = grow;
        super.onImageTransformOperationChanged();
    }

    private double radius;
    /**
     * Specifies the radius used for the blurring effect.
     * 
     * @return Value of the Effect radius.
    */
    @Override
    public final double getRadius()  
    {
        return radius;
    }
    @Override
    public final void setRadius(double value)  
    {
        // Assigns before calling onImageTransformOperationChanged, as setGrow does.
        radius = value;
        onImageTransformOperationChanged();
    }

    private boolean grow;
    /**
     * Determines whether bounds should be grown or not.
     * 
     * @return Indicates if bounds were grown
    */
    @Override
    public final boolean getGrow()  
    {
        return grow;
    }
    @Override
    public final void setGrow(boolean value)  
    {
        grow = value;
        onImageTransformOperationChanged();
    }
    /**
     * Gets the read only effective data.
     * 
     * @return Effective data.
    */
    @Override
    public final IBlurEffectiveData getEffective()  
    {
        return getEffectiveData();
    }

    /**
     * Returns the hash code of the base operation.
     * 
     * @return A hash code for the current Blur
    */
    @Override
    public int hashCode()  
    {
        return super.hashCode();
    }
    /**
     * Determines whether the specified object is equal to the current object.
     * 
     * @param obj The object to compare with the current object.
     * @return true when the specified object is equal to the current object; otherwise, false.
    */
    @Override
    public boolean equals(Object obj)  
    {
        Blur otherEffectiveData = com.aspose.slides.internal.types.TypeChecker.safeCast(obj, Blur.class);
        if (otherEffectiveData == null)
        {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        // Radius goes through doubleEquals, and grow is boxed for objectEquals.
        return com.aspose.slides.internal.equality.EqualityHelper.doublesEqual(radius, otherEffectiveData.radius) && com.aspose.slides.internal.equality.EqualityHelper.objectsEqual(grow, otherEffectiveData.grow);
    }

    /**
     * As in BiLevel, a cached shared instance is returned without being stored or refreshed.
     */
    final BlurEffectiveData getEffectiveData()
    {
        if (effectiveData == null)
        {
            BlurEffectiveData shared = BlurEffectiveData.getCached(this);
            if (shared != null)
            {
                return shared;
            }
    
            effectiveData = new BlurEffectiveData(this);
        }
    
        effectiveData.refresh();
    
        return effectiveData;
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext cntx)
    {
        // The description ends with the formatted radius followed by the grow flag.
        return com.aspose.slides.ms.System.StringUtil.concatAll(super.describe(slide, cntx), com.aspose.slides.ms.System.FloatingPointChecks.format(radius), grow);
    }

    @Override
    ImageData applyTransform(ImageData data, IBaseSlide slide, ColorFormatContext cntx)
    {
        com.aspose.slides.internal.graphics.Bitmap2 bmp = data.toBitmap();

        // Convert to the pixel format expected by the blur routine
        if (bmp.getPixelFormat() != 2498570)
        {
            // Clones the full image, from 0,0 to width by height, into the format the blur
            // expects. A bitmap already in that format is used as is.
            bmp = bmp.cloneRegion(
            new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, bmp.getWidth(), bmp.getHeight()), 2498570);
        }

        TextLayoutUtil.applyAlphaFill(bmp, (byte)0, 0x01);
        // The radius is scaled by 12700 / 3 before blurring. For example, a radius of 6 gives
        // 25400.0.
        BlurHelper.applyBlur(bmp, (getRadius() * 12700) / 3, 3);

        return ImageData.fromBitmap(bmp);
    }
}
