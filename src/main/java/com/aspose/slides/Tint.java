package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Tint effect: shifts the hue of each pixel toward a hue by an amount.
 */
public class Tint extends ImageTransformOperation implements IEffectSource, IChartElement
{
    private TintEffectiveData effectiveData;
    private float hue;
    private float amount;

    Tint(float hue, float amount, IParentComponent parent)
    {
        super(parent);
        this.hue = hue;
        this.amount = amount;
        onImageTransformOperationChanged();
    }

    /**
     * The hue to shift toward, in degrees.
     */
    final float getHue()
    {
        return this.hue;
    }

    final float getHueInternal()
    {
        return this.hue;
    }

    final void setHue(float value)
    {
        this.hue = value;
        onImageTransformOperationChanged();
    }

    /**
     * How far to shift, in percent.
     */
    final float getAmount()
    {
        return this.amount;
    }

    final float getAmountInternal()
    {
        return this.amount;
    }

    final void setAmount(float value)
    {
        this.amount = value;
        onImageTransformOperationChanged();
    }

    /**
     * A shared instance while a cache scope is open, returned as it is; otherwise this effect's
     * own, refreshed on each call.
     */
    final TintEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            TintEffectiveData shared = TintEffectiveData.createFromTint(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new TintEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IEffectEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context)
    {
        // The effective data holds the hue and amount and does the pixel work.
        return getEffectiveData().apply(image);
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return super.describe(slide, context) + " " + this.hue + " " + this.amount;
    }

    @Override
    public boolean equals(Object obj)
    {
        Tint other = TypeChecker.asType(obj, Tint.class);
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        return Float.compare(this.hue, other.hue) == 0 && Float.compare(this.amount, other.amount) == 0;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
