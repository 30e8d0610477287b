package com.aspose.slides;

/**
 * Image brightness and contrast adjustment. Both values are percentages, so 50 means half of the
 * full adjustment.
 */
public class Luminance extends ImageTransformOperation implements ILuminance, IEffectSource, IChartElement
{
    private float brightness;
    private float contrast;
    
    Luminance(float brightness, float contrast, IParentComponent parent)
    {
        super(parent);
        this.brightness = brightness;
        this.contrast = contrast;
        onImageTransformOperationChanged();
    }

    private LuminanceEffectiveData effectiveData;

    /**
     * This method is used to equate two objects of the class. 
     * @param obj Object for comparing.
     * @return <C>true</C> if objects are equal, <C>false</C> otherwise.
     */
    @Override
    public boolean equals(Object obj)
    {
        // safeCast yields null for null or a non-Luminance argument, so those compare unequal.
        // Equal values are compared with floatEquals rather than ==.
        Luminance value = com.aspose.slides.internal.conversion.TypeChecker.safeCast(obj, com.aspose.slides.Luminance.class);
        if (value == null)
            return false;
        else if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
            return true;
        else
            return (com.aspose.slides.internal.images.NumericHelper.floatEquals(this.brightness, value.brightness) && com.aspose.slides.internal.images.NumericHelper.floatEquals(this.contrast, value.contrast));
    }

    /**
     * Returns effective effect data.
     * @return Effective effect data.
     */
    @Override
    public final ILuminanceEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Returns a hash code for this class.
     * @return A hash code for this class.
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    
    /**
     * With no own data yet, a cached shared instance may be returned as is, without being
     * refreshed or stored. Otherwise the own instance is created once and refreshed on every call.
     */
    final LuminanceEffectiveData getEffectiveData()
    {
        if (effectiveData == null)
        {
            LuminanceEffectiveData cached = com.aspose.slides.LuminanceEffectiveData.getCached(this);
            if (cached != null)
            {
                return cached;
            }

            effectiveData = new LuminanceEffectiveData(this);
        }

        effectiveData.refresh();

        return effectiveData;
    }

    final float getBrightness()
    {
        return this.brightness;
    }
    
    final float getContrast()
    {
     return this.contrast;   
    }
    
    @Override
    ImageData applyTransform(ImageData source, IBaseSlide slide, ColorFormatContext colorContext)
    {
        // Brightness is scaled from percent to a 0..128 offset: 50 gives 64. Contrast is kept as a
        // whole percent.
        int brightnessI = com.aspose.slides.internal.conversion.TypeChecker.castToInt(this.brightness * 128.0f / 100.0f, 13);
        int contrastI = com.aspose.slides.internal.conversion.TypeChecker.castToInt(this.contrast, 13);
        // With contrast 50: a=50 and bias=6400, so v becomes (100v-6400)/50 = 2v-128. With
        // contrast -50: b=50 and bias=-6400, so v becomes v/2+64. In both cases 128 maps to 128.
        int bias = 128 * contrastI;
        int a = 100 - contrastI;
        int b = 100 + contrastI;
        
        // Pixels are stored as 4 bytes each; the first three channels are adjusted.
        for (int i = 0; (long)i < source.getPixelBytes().length; i += 4 )
        {
            int blue = source.getPixelBytes()[i + 2] & 0xFF;
            blue += brightnessI;
            int green = source.getPixelBytes()[i + 1] & 0xFF;
            green += brightnessI;
            int red = source.getPixelBytes()[i] & 0xFF;
            red += brightnessI;
            if (this.contrast < 0)
            {
                blue = (blue * b - bias) / 100;
                green = (green * b - bias) / 100;
                red = (red * b - bias) / 100;
            }
            if (this.contrast > 0)
            {
                // a is 0 when contrast is 100. The shift replaces the division, pushing each value
                // far out so the clamp below makes it 0 or 255.
                if (a != 0)
                {
                    blue = (100 * blue - bias) / a;
                    green = (100 * green - bias) / a;
                    red = (100 * red - bias) / a;
                }
                else
                {
                    blue = (100 * blue - bias) << 8;
                    green = (100 * green - bias) << 8;
                    red = (100 * red - bias) << 8;
                }
            }
            // The offset is added again after the contrast step, so with no contrast 100 percent
            // moves a value by 256 (black to white) and 50 by 128. The clamp keeps each value in
            // 0..255, so the byte casts below cannot wrap around.
            blue = com.aspose.slides.internal.images.NumericHelper.clampInt(blue + brightnessI, 0, 255);
            green = com.aspose.slides.internal.images.NumericHelper.clampInt(green + brightnessI, 0, 255);
            red = com.aspose.slides.internal.images.NumericHelper.clampInt(red + brightnessI, 0, 255);
            source.getPixelBytes()[i + 2] = (byte)blue;
            source.getPixelBytes()[i + 1] = (byte)green;
            source.getPixelBytes()[i] = (byte)red;
        }
        return source;
    }
    
    @Override
    String describe(IBaseSlide slide, ColorFormatContext colorContext)
    {
        String base = super.describe(slide, colorContext);
        return com.aspose.slides.ms.System.StringUtil.concat(base ,
                com.aspose.slides.ms.System.FloatChecks.format(this.brightness), 
                ' ', com.aspose.slides.ms.System.FloatChecks.format(this.contrast));
    }
}
