package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Alpha modulate effect: the transparency of the image is multiplied by that of an effect
 * container. It has no settings of its own, so any two are equal.
 */
public class AlphaModulate extends ImageTransformOperation implements IEffectSource, IChartElement
{
    private AlphaModulateEffectiveData effectiveData;

    AlphaModulate(IParentComponent parent)
    {
        super(parent);
        onImageTransformOperationChanged();
    }

    /**
     * A shared instance while a cache scope is open, returned as it is; otherwise this effect's
     * own, refreshed on each call.
     */
    final AlphaModulateEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            AlphaModulateEffectiveData shared = AlphaModulateEffectiveData.obtain(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new AlphaModulateEffectiveData(this);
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
        // The effective data does the pixel work.
        return getEffectiveData().apply(image);
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return super.describe(slide, context);
    }

    @Override
    public boolean equals(Object obj)
    {
        AlphaModulate other = TypeChecker.asType(obj, AlphaModulate.class);
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
