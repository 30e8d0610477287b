/*
 * Recolours an image as a duotone: each pixel's luminance picks a point on the straight line
 * between two colours, so dark pixels move toward the first colour and bright ones toward the
 * second. The effect owns both ColorFormat objects, and a change callback on each one marks the
 * whole operation as changed. applyTransform resolves the colours against a slide and context
 * before rewriting the pixels. getEffectiveData supplies a DuotoneEffectiveData view, refreshed on
 * every read. Equality, versioning and duplication all take both colours into account.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class Duotone extends ImageTransformOperation implements IDuotone, IEffectSource
{
    /**
     * Colour that zero-luminance pixels map to; it is created in initColors and parented to this
     * effect.
     */
    private ColorFormat color1;
    private ColorFormat color2;
    private DuotoneEffectiveData effectiveData;

    /** 
     * Represents duotone image effect.
    */
    Duotone(ColorFormat newColor1, ColorFormat newColor2, IParentComponent parent)
    {
        super(parent);
        // The colours must exist, with their callbacks attached, before the incoming formats are
        // copied into them.
        initColors();
        color1.copyFromFormat(newColor1);
        color2.copyFromFormat(newColor2);
    }

    /**
     * The presentation component above this effect, looked up from its parent; null when there
     * is none.
     */
    final IPresentationComponent getParent_IPresentationComponent()
    {
        // This one-element array is the out parameter that ComponentResolver.resolve fills.
        IPresentationComponent[] found = new IPresentationComponent[1];
        ComponentResolver.resolve(IPresentationComponent.class, getParent_Immediate(), found);
        return found[0];
    }

    Duotone(IParentComponent parent)
    {
        super(parent);
        initColors();
    }

    /**
     * A colour changed: the effect counts as changed, so its effective data is built again.
     */
    private void invalidateCache()
    {
        onImageTransformOperationChanged();
    }

    private void initColors()
    {
        this.color1 = new ColorFormat(this);
        this.color2 = new ColorFormat(this);

        // Both callbacks call invalidateCache, so a change to either colour is reported as a
        // change of the whole operation.
        this.color1.listenerHolder.addChangeCallback(new ChangeCallback()
            {
                @Override
                public void onChanged()
                {
                    Duotone.this.invalidateCache();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
                }
            });

        this.color2.listenerHolder.addChangeCallback(new ChangeCallback()
            {
                @Override
                public void onChanged()
                {
                    Duotone.this.invalidateCache();
                }

                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
                }
            });
    }

    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context)
    {
        ArgbColor actualColor1 = color1.getColorFor(slide, context).toColor();
        ArgbColor actualColor2 = color2.getColorFor(slide, context).toColor();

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

        // Each pixel takes four bytes, ordered blue, green, red, alpha as the luminance weights
        // show. The alpha byte at i + 3 is left alone, and the bytes are rewritten in place in the
        // same ImageData that is returned.
        for (int i = 0; i < image.getBytes().length; i += 4)
        {
            // Weighted luminance scaled to about 0..1. For example, a grey pixel of 128 in every
            // channel gives 128 × 0.9999 / 255 ≈ 0.502, so with colour1 black and colour2 red 200,
            // the new red is about 0 + 200 × 0.502 ≈ 100.
            float lum = ((image.getBytes()[i + 2] & 0xFF) * 0.2126f + (image.getBytes()[i + 1] & 0xFF) * 0.7151f + (image.getBytes()[i] & 0xFF) * 0.0722f) / 255f;
            image.getBytes()[i + 2] = TypeChecker.castToByte(c1r + rDiff * lum, 13);
            image.getBytes()[i + 1] = TypeChecker.castToByte(c1g + gDiff * lum, 13);
            image.getBytes()[i] = TypeChecker.castToByte(c1b + bDiff * lum, 13);
        }
        return image;
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return StringUtil.concatValues(super.describe(slide, context), color1.getColorFor(slide, context), ' ', color2.getColorFor(slide, context));
    }

    @Override
    void attachToParent(IParentComponent newParent)
    {
        super.attachToParent(newParent);

        // The colours are re-parented to this effect after the base attach, and the operation is
        // then flagged as changed.
        color1.attachToParent(this);
        color2.attachToParent(this);

        onImageTransformOperationChanged();
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null or non-Duotone argument fails the cast and compares unequal; otherwise the two
        // colours decide equality.
        Duotone other = TypeChecker.<Duotone>castTo(obj, Duotone.class);
        if (other == null)
        {
            return false;
        }
        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }
        return EqualityHelper.equalsObject(color1, other.color1)
            && EqualityHelper.equalsObject(color2, other.color2);

    }

    @Override
    ImageTransformOperation duplicate()
    {
        // The copy has no parent and gets fresh ColorFormat objects that hold copies of this
        // effect's colours.
        Duotone copy = new Duotone(null);
        copy.color1 = new ColorFormat(null);
        copy.color1.copyFromFormat(this.color1);
        copy.color2 = new ColorFormat(null);
        copy.color2.copyFromFormat(this.color2);
        return copy;

    }

    /**
     * Represents first color used in duotone.
    */
    @Override
    public final IColorFormat getColor1()
    {
        return color1;
    }

    /**
     * Represents second color used in duotone.
    */
    @Override
    public final IColorFormat getColor2()
    {
        return color2;
    }

    /**
     * Represents effective data of duotone, which are calculated based on inheritance.
    */
    @Override
    public final IDuotoneEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    @Override
    public long getVersion()
    {
        // Sum of the base, colour1 and colour2 versions in unsigned 32-bit arithmetic. Each step
        // is masked, so 0xFFFFFFFF + 1 wraps to 0, and bumping either colour's version by one
        // changes the total.
        return ((super.getVersion() & 0xffffffffL) + (color1.getVersion() & 0xffffffffL) & 0xffffffffL) + (color2.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    final DuotoneEffectiveData getEffectiveData()
    {
        // With no instance of its own yet, the method prefers a cached instance and returns it as
        // is, neither stored nor refreshed. Only when the cache yields null is a private instance
        // created and kept.
        if (effectiveData == null)
        {
            DuotoneEffectiveData data = DuotoneEffectiveData.getCachedInstance(this);
            if (data != null)
            {
                return data;
            }
            effectiveData = new DuotoneEffectiveData(this);
        }
        // The kept instance is refreshed on every call, not only when it is created.
        effectiveData.refresh();
        return effectiveData;
    }
}
