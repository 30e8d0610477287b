package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Alpha ceiling effect: every pixel that is not fully transparent becomes fully opaque. It has no
 * settings, so any two are equal.
 */
public class AlphaCeiling extends ImageTransformOperation implements IEffectSource, IChartElement
{
    private AlphaCeilingEffectiveData effectiveData;

    AlphaCeiling(IParentComponent parent)
    {
        super(parent);
        onImageTransformOperationChanged();
    }

    /**
     * A shared instance while a cache scope is open, returned as it is; otherwise this effect's
     * own, refreshed on each call.
     */
    final AlphaCeilingEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            AlphaCeilingEffectiveData shared = AlphaCeilingEffectiveData.obtain(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new AlphaCeilingEffectiveData(this);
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
        AlphaCeiling other = TypeChecker.asType(obj, AlphaCeiling.class);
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
