package com.aspose.slides;

/**
 * Soft edge effect: the shape's edges fade out over radius points.
 */
public class SoftEdge extends ImageTransformOperation implements ISoftEdge, IEffectSource, IChartElement
{
    private double radius;
    private SoftEdgeEffectiveData effectiveData;

    SoftEdge(IParentComponent parent)
    {
        super(parent);
    }

    @Override
    public final double getRadius()
    {
        return this.radius;
    }

    @Override
    public final void setRadius(double value)
    {
        this.radius = value;
        onImageTransformOperationChanged();
    }

    /**
     * Moves the effect to another owner.
     */
    final void setParent(IParentComponent parent)
    {
        attachToParent(parent);
        onImageTransformOperationChanged();
    }

    /**
     * A copy with the same radius and no owner.
     */
    final SoftEdge copy()
    {
        SoftEdge copy = (SoftEdge)duplicate();
        copy.effectiveData = null;
        return copy;
    }

    /**
     * The shared instance while a cache scope is open; otherwise this effect's own, refreshed on
     * each call.
     */
    final SoftEdgeEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
        {
            SoftEdgeEffectiveData shared = SoftEdgeEffectiveData.getCached(this);
            if (shared != null)
            {
                return shared;
            }

            this.effectiveData = new SoftEdgeEffectiveData(this);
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
     * The image is returned as it is; the soft edge is drawn by the shape renderer
     * (SoftEdgeRenderer), which needs the shape's outline.
     */
    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context)
    {
        return image;
    }

    @Override
    String describe(IBaseSlide slide, ColorFormatContext context)
    {
        return super.describe(slide, context) + " " + this.radius;
    }

    @Override
    public boolean equals(Object obj)
    {
        SoftEdge other = com.aspose.slides.internal.runtime.TypeChecker.asType(obj, SoftEdge.class);
        return other != null && (other == this || SoftEdgeComparer.INSTANCE.equals(this, other));
    }

    @Override
    public int hashCode()
    {
        return SoftEdgeComparer.INSTANCE.getHashCode(this);
    }
}
