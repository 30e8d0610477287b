package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Alpha bi-level effect: each pixel becomes fully transparent when its alpha is below the
 * threshold and fully opaque otherwise.
 */
public class AlphaBiLevel extends ImageTransformOperation implements IEffectSource, IChartElement
{
    private AlphaBiLevelEffectiveData effectiveData;
    private float threshold;

    AlphaBiLevel(float threshold, IParentComponent parent)
    {
        super(parent);
        this.threshold = threshold;
        onImageTransformOperationChanged();
    }

    /**
     * The alpha threshold, in percent.
     */
    final float getThreshold()
    {
        return this.threshold;
    }

    final void setThreshold(float value)
    {
        this.threshold = value;
        onImageTransformOperationChanged();
    }

    /**
     * A shared instance while a cache scope is open, returned as it is; otherwise this effect's
     * own, refreshed on each call.
     */
    final AlphaBiLevelEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            AlphaBiLevelEffectiveData shared = AlphaBiLevelEffectiveData.obtain(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new AlphaBiLevelEffectiveData(this);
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
        // The effective data holds the threshold and does the pixel work.
        return getEffectiveData().apply(image);
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return super.describe(slide, context) + " " + this.threshold;
    }

    @Override
    public boolean equals(Object obj)
    {
        AlphaBiLevel other = TypeChecker.asType(obj, AlphaBiLevel.class);
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        return Float.compare(this.threshold, other.threshold) == 0;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
