package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The format of a chart element: its fill, line, effects and 3-D format, owned by the element.
 */
public class Format implements IFormat, IParentComponent, IEffectOwner
{
    private final IParentComponent parent;
    private final IChartElement element;
    private final FillFormat fill;
    private final LineFormat line;
    private final EffectFormat effect;
    private final ThreeDFormat effect3D;

    Format(IParentComponent parent)
    {
        this.parent = parent;
        this.element = TypeChecker.tryCast(parent, IChartElement.class);
        this.fill = new FillFormat(this);
        this.line = new LineFormat(this);
        this.effect = new EffectFormat(this);
        this.effect3D = new ThreeDFormat(this);
    }

    /**
     * A format of an element of the chart's object tree.
     */
    Format(IChartElement element)
    {
        this.element = element;
        this.parent = TypeChecker.tryCast(element, IParentComponent.class);
        this.fill = new FillFormat(this);
        this.line = new LineFormat(this);
        this.effect = new EffectFormat(this);
        this.effect3D = new ThreeDFormat(this);
    }

    @Override
    public final IFillFormat getFill()
    {
        return this.fill;
    }

    @Override
    public final ILineFormat getLine()
    {
        return this.line;
    }

    @Override
    public final IEffectFormat getEffect()
    {
        return this.effect;
    }

    @Override
    public final IThreeDFormat getEffect3D()
    {
        return this.effect3D;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    /**
     * The chart element this format belongs to, or null when its owner is not one.
     */
    final IChartElement getChartElement()
    {
        return this.element;
    }

    /**
     * Copies the fill, line, effects and 3-D format of source.
     */
    final void assign(IFormat source)
    {
        this.fill.assign(source.getFill());
        this.line.copyFrom(source.getLine());
        this.effect.copyFrom(source.getEffect());
        this.effect3D.copyFrom(source.getEffect3D());
    }

    /**
     * Changes when any part changes.
     */
    @Override
    public long getVersion()
    {
        return this.fill.getVersion() + this.line.getVersion() + this.effect.getVersion() + this.effect3D.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof Format))
        {
            return false;
        }

        Format other = (Format)obj;
        return this.fill.equals(other.fill) && this.line.equals(other.line) && this.effect.equals(other.effect)
            && this.effect3D.equals(other.effect3D);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the format is mutable.
        return 23454;
    }
}
