package com.aspose.slides;

/**
 * Base of the effects applied to a picture's image. Each kind changes the pixels in
 * applyTransform; every change of its settings calls onImageTransformOperationChanged, which
 * advances the version that caches compare.
 */
public abstract class ImageTransformOperation implements IImageTransformOperation, IParentComponent, Cloneable
{
    private IParentComponent parent;
    private long version;

    ImageTransformOperation(IParentComponent parent)
    {
        this.parent = parent;
    }

    /**
     * A chart element that is not also a component leaves the operation without a parent.
     */
    ImageTransformOperation(IChartElement parent)
    {
        this.parent = parent instanceof IParentComponent ? (IParentComponent) parent : null;
    }

    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    void attachToParent(IParentComponent parent)
    {
        this.parent = parent;
    }

    /**
     * Counts changes in unsigned 32 bits, wrapping round.
     */
    final void onImageTransformOperationChanged()
    {
        version = (version + 1) & 0xffffffffL;
    }

    final void notifyChanged()
    {
        onImageTransformOperationChanged();
    }

    public long getVersion()
    {
        return version;
    }

    /**
     * Text that tells this operation apart from others in a cache key: the kind's name, to which
     * each kind appends its settings.
     */
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return getClass().getSimpleName();
    }

    abstract ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context);

    /**
     * A copy with the same settings and no parent. Kinds that hold formats of their own copy
     * those themselves.
     */
    ImageTransformOperation duplicate()
    {
        try
        {
            ImageTransformOperation copy = (ImageTransformOperation) super.clone();
            copy.parent = null;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
