/*
 * Holds the resolved pair of duotone colours for a Duotone effect and applies the same luminance
 * blend to image bytes, using those resolved values instead of resolving against a slide. Each
 * colour lives in a lazily created ColorResolver. copyFromDuotone points the resolvers at the
 * effect's ColorFormats, copyFields inherits them from another instance, and resolveStyledColors
 * resolves them for a slide and colour key. A shared black-and-black default serves as both the
 * parent value and the empty effective value. A shared source-less instance is the entry point to
 * the effective-data cache.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Represents effective data of duotone, which are calculated based on inheritance.
*/
public class DuotoneEffectiveData extends EffectEffectiveData implements IDuotoneEffectiveData
{
    ColorResolver color1Data;
    ColorResolver color2Data;
    /**
     * Shared default, built once in the static block, that getDefault, getDefaultFor and
     * getEmptyEffective return.
     */
    private static final DuotoneEffectiveData defaultData;

    static
    {
        defaultData = createDefault();
    }

    /**
     * Source-less instance whose getOrCreate call is the entry point to the cache.
     */
    private static final DuotoneEffectiveData emptyData = new DuotoneEffectiveData(null);

    private static DuotoneEffectiveData createEmpty()
    {
        return new DuotoneEffectiveData(null);
    }

    static DuotoneEffectiveData createDefault()
    {
        DuotoneEffectiveData data = new DuotoneEffectiveData(null);
        // Both colours are black, so every channel difference is zero and applying the default
        // turns each pixel black.
        data.getColor1Data().bindResult(ArgbColor.black().toColor());
        data.getColor2Data().bindResult(ArgbColor.black().toColor());
        return data;
    }

    DuotoneEffectiveData(Duotone duotone)
    {
        super(duotone);
        init();
    }

    static DuotoneEffectiveData getCachedInstance(Duotone duotone)
    {
        // Asks the cache for the data tied to this Duotone; the factory below supplies a fresh
        // source-less instance when one has to be made.
        return (DuotoneEffectiveData) emptyData.getOrCreate(
            duotone,
            new EffectiveDataCache.CreateEmptyEffective()
            {
                public DuotoneEffectiveData createEmpty()
                {
                    return DuotoneEffectiveData.createEmpty();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Effects.DuotoneEffectiveData.CreateEmpty()";
                }

                @Override
                public Object invoke()
                {
                    return this.createEmpty();
                }
            },
            1);
    }

    private void init()
    {

    }

    @Override
    public ImageData apply(ImageData image)
    {
        // Reads the resolver fields directly, so both resolvers must already have been created.
        // Apart from that, the blend matches Duotone.applyTransform: four bytes per pixel ordered
        // blue, green, red, alpha, with alpha left alone.
        ArgbColor actualColor1 = getColor1Value().toColor();
        ArgbColor actualColor2 = getColor2Value().toColor();

        // Lum - luminosity of original pixel / 255
        // colorx = colorx_c1 + (colorx_c2 - colorx_c1) * Lum
        int c1r = actualColor1.getRed() & 0xFF;
        int c2r = actualColor2.getRed() & 0xFF;
        int rDiff = c2r - c1r;
        int c1g = actualColor1.getGreen() & 0xFF;
        int c2g = actualColor2.getGreen() & 0xFF;
        int gDiff = c2g - c1g;
        int c1b = actualColor1.getBlue() & 0xFF;
        int c2b = actualColor2.getBlue() & 0xFF;
        int bDiff = c2b - c1b;
        // For example, with colour1 at 0,0,0 and colour2 at 255,255,255, every channel becomes 255
        // × lum, which yields a greyscale image.
        for (int i = 0; i < image.getBytes().length; i += 4)
        {
            float lum = ((image.getBytes()[i + 2] & 0xFF) * 0.2126f + (image.getBytes()[i + 1] & 0xFF) * 0.7151f + (image.getBytes()[i] & 0xFF) * 0.0722f) / 255f;
            image.getBytes()[i + 2] = TypeChecker.castToByte(c1r + rDiff * lum, 13);
            image.getBytes()[i + 1] = TypeChecker.castToByte(c1g + gDiff * lum, 13);
            image.getBytes()[i] = TypeChecker.castToByte(c1b + bDiff * lum, 13);
        }
        return image;
    }

    ArgbColor getColor1Value()
    {
        return color1Data.getResolvedResult();
    }

    ArgbColor getColor2Value()
    {
        return color2Data.getResolvedResult();
    }

    DuotoneEffectiveData getDefault()
    {
        return defaultData;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object effectSource)
    {
        // The cast requires a Duotone source; the value returned is the shared black default for
        // every source.
        return this.getDefaultFor((Duotone)effectSource);
    }

    DuotoneEffectiveData getDefaultFor(Duotone duotone)
    {
        duotone.getParent_IPresentationComponent();
        return this.getDefault();
    }

    void copyFields(DuotoneEffectiveData other)
    {
        // A null argument trips the debug assertion; each resolver then takes its state from the
        // other's through inheritFrom.
        Debug.assertTrue(other != null);
        this.getColor1Data().inheritFrom(other.getColor1Data());
        this.getColor2Data().inheritFrom(other.getColor2Data());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other)
    {
        // An argument that is not a DuotoneEffectiveData fails the cast with ClassCastException
        // rather than comparing unequal.
        return equalsData((DuotoneEffectiveData)other);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective()
    {
        return this.getDefault();
    }

    /**
     * Represents first color used in duotone.
    */
    @Override
    public final Integer getColor1()
    {
        return ArgbColor.toInteger(getColor1Value());
    }

    /**
     * Represents second color used in duotone.
    */
    @Override
    public final Integer getColor2()
    {
        return ArgbColor.toInteger(getColor2Value());
    }

    /**
     * Representation in text form.
     * 
     * @return The text representation of the current Object.
    */
    @Override
    public String getStringData()
    {
        // A missing resolver adds an empty string, so the text always keeps both separating
        // spaces.
        return StringUtil.concatValues(
            super.getStringData(),
            ' ',
            (color1Data != null ? color1Data.toString() : ""),
            ' ',
            (color2Data != null ? color2Data.toString() : ""));
    }

    final ColorResolver getColor1Data()
    {
        if (color1Data == null)
        {
            color1Data = new ColorResolver(this);
        }
        return color1Data;
    }

    @Override
    void setEffective(BaseEffectiveData other)
    {
        copyFields((DuotoneEffectiveData)other);
    }

    void copyFromDuotone(Duotone duotone)
    {
        // Records the effect as the local source before the resolvers are pointed at its
        // ColorFormat objects.
        super.onLocalDataSet(duotone);
        getColor1Data().setDirectColor((ColorFormat)duotone.getColor1());
        getColor2Data().setDirectColor((ColorFormat)duotone.getColor2());
    }

    boolean equalsData(DuotoneEffectiveData other)
    {
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, other))
        {
            return true;
        }

        // The getters create missing resolvers on both sides, so comparing can allocate them.
        return getColor1Data().equals(other.getColor1Data()) && getColor2Data().equals(other.getColor2Data());
    }

    final ColorResolver getColor2Data()
    {
        if (color2Data == null)
        {
            color2Data = new ColorResolver(this);
        }
        return color2Data;
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide)
    {
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey colorKey)
    {
        getColor1Data().resolve(slide, colorKey);
        getColor2Data().resolve(slide, colorKey);
    }

    @Override
    void inheritLocal()
    {
        // Only resolvers that already exist are reinitialised; absent ones stay null until a
        // getter creates them.
        if (color1Data != null)
        {
            color1Data.reinitialize(this);
        }
        if (color2Data != null)
        {
            color2Data.reinitialize(this);
        }
    }

    @Override
    void onLocalDataSet(Object effectSource)
    {
        this.copyFromDuotone((Duotone)effectSource);
    }
}
