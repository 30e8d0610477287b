package com.aspose.slides;

/**
 * Bi-level (black and white), or binary, images are composed of pixels with only two possible values, black and white (also called 
 * bitonal or monochromatic). Since there are only two possible values for each pixel, only one bit per pixel is needed.
 * 
*/
public class BiLevel extends ImageTransformOperation implements IBiLevel, IEffectSource
{
    private BiLevelEffectiveData effectiveData;

    /**
     * Create new BiLevel effect
     * 
     * @param threshold The black and white threshold as percentage.
    */
    BiLevel(float threshold, IChartElement parent)
    {
        // Stores the threshold first, so onImageTransformOperationChanged is called with the new value already in
        // place.
        super(parent);
        this.threshold = threshold;
        super.onImageTransformOperationChanged();
    }

    /**
     * Create new BiLevel effect owned by a component that is not a chart element (a picture fill).
     * 
     * @param threshold The black and white threshold as percentage.
    */
    BiLevel(float threshold, IParentComponent parent)
    {
        super(parent);
        this.threshold = threshold;
        super.onImageTransformOperationChanged();
    }

    private float threshold;
    /**
     * Gets the black and white threshold as percentage.
     * 
     * @return Threshold of black and white
    */
    final float getThreshold()  
    {
        return threshold;
    }
    /**
     * Gets the read only effective data.
     * 
     * @return Effective data.
    */
    @Override
    public final IBiLevelEffectiveData getEffective()  
    {
        return getEffectiveData();
    }

    /**
     * Returns the hash code of the base operation.
     * 
     * @return A hash code for the current BiLevel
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
        BiLevel otherEffectiveData = com.aspose.slides.internal.types.TypeChecker.safeCast(obj, BiLevel.class);
        if (otherEffectiveData == null)
        {
            return false;
        }

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        return com.aspose.slides.internal.equality.EqualityHelper.floatsEqual(threshold, otherEffectiveData.threshold);
    }

    /**
     * A shared cached instance, when found, is returned as is. It is neither kept in effectiveData
     * nor refreshed. Only an instance owned by this object is refreshed on every call.
     */
    final BiLevelEffectiveData getEffectiveData()
    {
        if (effectiveData == null)
        {
            BiLevelEffectiveData shared = BiLevelEffectiveData.getCached(this);
            if (shared != null)
            {
                return shared;
            }
    
            effectiveData = new BiLevelEffectiveData(this);
        }
    
        effectiveData.refresh();
    
        return effectiveData;
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext cntx)
    {
        return com.aspose.slides.ms.System.StringUtil.concat(super.describe(slide, cntx), com.aspose.slides.ms.System.FloatChecks.format(threshold));
    }

    @Override
    ImageData applyTransform(ImageData data, IBaseSlide slide, ColorFormatContext cntx)
    {
        float value = threshold;
        // Maps the percentage onto the 0..255 gray scale. For example, 50 gives 127.5 and 100
        // gives 255.
        float result = (255 * value) / 100.0F;

        // A threshold of zero or below puts the cut-off under every possible gray value, so the
        // whole image turns white.
        if (value <= 0.0F)
        {
            result = -1.0F;
        }

        float gray = 0.0F;
        byte rgba = 0;

        // Steps 4 bytes per pixel and never touches the byte at i + 3. A trailing group shorter
        // than 3 bytes throws, because i + 2 runs past the end.
        for (int i = 0; i < data.getBytes().length; i += 4)
        {
            // The weights sum to 0.9999, so pure white reaches only about 254.97. At a threshold
            // of 100, every pixel therefore turns black.
            gray = (0.2126F * (data.getBytes()[i + 2] & 255)) + (0.7151F * (data.getBytes()[i + 1] & 255)) +
                   (0.0722F * (data.getBytes()[i] & 255));

            // The test is strictly greater, so a gray equal to the cut-off becomes black.
            if (gray > result)
            {
                // -1 as a byte is 0xFF, the same value apply writes as (byte)255.
                rgba = -1;

                data.getBytes()[i + 2] = rgba;
                data.getBytes()[i + 1] = rgba;
                data.getBytes()[i] = rgba;
            }
            else
            {
                rgba = 0;

                data.getBytes()[i + 2] = rgba;
                data.getBytes()[i + 1] = rgba;
                data.getBytes()[i] = rgba;
            }
        }

        return data;
    }
}
