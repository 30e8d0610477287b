package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Colour replace effect: every pixel takes the colour's red, green and blue and keeps its own
 * transparency.
 */
public class ColorReplace extends ImageTransformOperation implements IEffectSource, IChartElement
{
    private ColorReplaceEffectiveData effectiveData;
    private final ColorFormat color;

    ColorReplace(IParentComponent parent)
    {
        super(parent);
        this.color = new ColorFormat(this);
        onImageTransformOperationChanged();
    }

    /**
     * The colour the pixels take.
     */
    final IColorFormat getColor()
    {
        return this.color;
    }

    /**
     * The presentation component above this effect, looked up from its parent; null when there
     * is none.
     */
    final IPresentationComponent getParent_IPresentationComponent()
    {
        IPresentationComponent[] found = new IPresentationComponent[1];
        ComponentResolver.resolve(IPresentationComponent.class, getParent_Immediate(), found);
        return found[0];
    }

    /**
     * A shared instance while a cache scope is open, returned as it is; otherwise this effect's
     * own, refreshed on each call.
     */
    final ColorReplaceEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            ColorReplaceEffectiveData shared = ColorReplaceEffectiveData.create(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new ColorReplaceEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IEffectEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * The colour is resolved for slide against context first; the effective data then writes it
     * into the pixels.
     */
    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context)
    {
        ColorReplaceEffectiveData data = getEffectiveData();
        data.resolveStyledColors(slide, new ColorKey(context, this.color));
        return data.apply(image);
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return super.describe(slide, context) + " " + this.color.getColorFor(slide, context).toArgb();
    }

    @Override
    public boolean equals(Object obj)
    {
        ColorReplace other = TypeChecker.asType(obj, ColorReplace.class);
        if (other == null)
        {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj))
        {
            return true;
        }

        return this.color.equals(other.color);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
