/*
 * Holds the resolved brightness and contrast of a luminance effect and applies them to raw pixel
 * bytes. Both values start as NaN, which marks them unset; initFrom copies them from a Luminance,
 * while createDefault builds a zero-valued instance that getDefault, createAccessible and
 * getEmptyEffective all return. getCached goes through a static cache keyed by the effect, and
 * apply rewrites three of the four bytes of each pixel in place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.images.NumericHelper;
import com.aspose.slides.ms.System.MathUtil;

public class LuminanceEffectiveData extends EffectEffectiveData implements ILuminanceEffectiveData
{
    /**
     * Declared before emptyCache because static fields initialise in textual order; it is shared
     * by every caller of getDefault, so a change to it would show through all of them.
     */
    private static final LuminanceEffectiveData emptyInstance = createDefault();

    private static final LuminanceEffectiveData emptyCache = new LuminanceEffectiveData(null);

    static LuminanceEffectiveData getCached(Luminance luminance)
    {
        // Looks up data for this effect in the static cache, giving it a factory for NaN-filled
        // data; Luminance.getEffectiveData returns a non-null result directly instead of building
        // its own.
        return (LuminanceEffectiveData) emptyCache.getOrCreate(luminance, new EffectiveDataCache.CreateEmptyEffective()
        {
            public LuminanceEffectiveData create()
            {
                return LuminanceEffectiveData.createEmpty();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Effects.LuminanceEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, 1);
    }

    private static LuminanceEffectiveData createEmpty()
    {
        return new LuminanceEffectiveData(null);
    }
    

    LuminanceEffectiveData getDefault()
    {
        return emptyInstance;
    }
    

    private TrackedReference<Float> brightness = new TrackedReference<Float>();

    private TrackedReference<Float> contrast = new TrackedReference<Float>();

    LuminanceEffectiveData(Luminance effect)
    {
        super(effect);
        initFields();
    }

    private void initFields()
    {
        Float nan = Float.NaN;

        // NaN is the unset marker; the replaced field initialiser objects are discarded.
        brightness = new TrackedReference<Float>(nan);
        contrast = new TrackedReference<Float>(nan);
    }

    static LuminanceEffectiveData createDefault()
    {
        LuminanceEffectiveData defaultEffective = new LuminanceEffectiveData(null);
        // Zero brightness and zero contrast leave pixels unchanged in apply.
        Float reference = 0.0f;

        defaultEffective.brightness.setValue(reference);
        defaultEffective.contrast.setValue(reference);
        return defaultEffective;
    }
    
    @Override
    void inheritLocal()
    {
        Float nan = Float.NaN;
        // Resets the initial values to the same NaN marker that initFields uses.
        brightness.setInitial(nan);
        contrast.setInitial(nan);
    }

    @Override
    public final float getBrightness()
    {
        return brightness.getValue().floatValue();
    }


    @Override
    public final float getContrast()
    {
        return contrast.getValue().floatValue();
    }


    void copyFrom(LuminanceEffectiveData other)
    {
        // Only a debug check; a null other would still fail at other.brightness.
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(other != null);
        brightness.copyValueFrom(other.brightness.duplicate());
        contrast.copyValueFrom(other.contrast.duplicate());
    }

    @Override
    void setEffective(BaseEffectiveData data)
    {
        copyFrom((LuminanceEffectiveData)data);
    }
    
    @Override
    AccessibleEffectiveData resolveFromParent(Object colorSource)
    {
        return createAccessible((Luminance)colorSource);
    }

    LuminanceEffectiveData createAccessible(Luminance source)
    {
        // Ignores the source, so resolving from a parent yields the zero-valued default.
        return getDefault();
    }

        
    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return getDefault();
    }

    @Override
    void onLocalDataSet(Object effect)
    {
        initFrom((Luminance)effect);
    }

    void initFrom(Luminance effect)
    {
        // Runs the base handling first, then stores each value through setIfChanged with the
        // effect passed along.
        super.onLocalDataSet(effect);
        brightness.setIfChanged(effect, effect.getBrightness());
        contrast.setIfChanged(effect, effect.getContrast());
    }


    @Override
    public ImageData apply(ImageData image)
    {

        float brightnessValue = getBrightness();
        brightnessValue = brightnessValue / 100.0f;
        // Brightness is scaled to a fraction, so 100 gives bias 0 and contrastA 255, and any pixel
        // becomes 255 after clamping; 0 gives bias -127.5 and contrastA 127.5.
        float bias = 255.0f * (brightnessValue / 2.0f - 0.5f);
        float contrastA = bias + 255.0f;
        float contrastValue = getContrast();
        // Contrast 0 gives tan(pi/4) = 1, so with brightness 0 a value x maps to x - 127.5 + 127.5
        // = x; contrast -100 gives tan(0) = 0, so every channel becomes contrastA.
        float contrastB = (float) MathUtil.tan(((contrastValue / 100.0f) + 1.0f) * Math.PI / 4.0);
        int i = 0;
        // Each step reads bytes i to i+2 and leaves byte i+3 as it is, so the array length is
        // expected to be a multiple of four.
        while (i < image.getPixelBytes().length)
        {
            // Masking reads the signed byte as 0..255.
            float x1 = image.getPixelBytes()[i + 2] & 0xFF;
            x1 += bias;
            x1 = NumericHelper.clampFloat((x1 * contrastB) + contrastA , 0.0f, 255.0f);
            int y1 = TypeChecker.castToByte(x1, 13);
            image.getPixelBytes()[i + 2] = (byte)y1;

            float x2 = image.getPixelBytes()[i + 1] & 0xFF;
            x2 += bias;
            x2 = NumericHelper.clampFloat((x2 * contrastB) + contrastA, 0.0f, 255.0f);
            int y2 = TypeChecker.castToByte(x2, 13);
            image.getPixelBytes()[i + 1] = (byte)y2;

            float x3 = image.getPixelBytes()[i] & 0xFF;
            x3 += bias;
            x3 = NumericHelper.clampFloat((x3 * contrastB) + contrastA, 0.0f, 255.0f);
            int y3 = TypeChecker.castToByte(x3, 13);
            image.getPixelBytes()[i] = (byte)y3;
            
            i += 4;
        }
        return image;
    }
    
    /**
     * The data holds only two numbers, so there is nothing to resolve here or in
     * resolveStyledColors.
     */
    @Override
    public void resolveFontDatas(IBaseSlide slide)
    {
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey styleContext)
    {
    }
    
    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj)
    {
        return equalsEffective((LuminanceEffectiveData)obj);
    }

    boolean equalsEffective(LuminanceEffectiveData obj)
    {
        if (obj == null)
        {
            return false;
        }
        else if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }
        else
        {
            // Uses ==, so separate instances whose values are still NaN never compare equal.
            return getBrightness() == obj.getBrightness() && getContrast() == obj.getContrast();
        }
    }
    
    @Override
    public String getStringData()
    {
        // Base string, then brightness and contrast, each preceded by a space, with a trailing
        // space.
        Object[] objArray = new Object[6];
        objArray[0] = super.getStringData();
        objArray[1] = (char)32;
        objArray[2] = com.aspose.slides.ms.System.FloatChecks.format(brightness.getValue().floatValue());
        objArray[3] = (char)32;
        objArray[4] = com.aspose.slides.ms.System.FloatChecks.format(contrast.getValue().floatValue());
        objArray[5] = (char)32;
        return com.aspose.slides.ms.System.StringUtil.concat(objArray);
    } 
}
