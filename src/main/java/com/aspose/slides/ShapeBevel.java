package com.aspose.slides;

/**
 * A bevel on the top or bottom face of a 3-D shape: its type (-1 while not defined) and its width
 * and height in points (NaN while not defined).
 *
 * The bevel keeps its values itself, so it is its own tracked reference; the tracker holds data
 * once a value has been set.
 */
public class ShapeBevel extends PVIObject implements IShapeBevel, IChartElement
{
    private int bevelType = -1;
    private double width = Double.NaN;
    private double height = Double.NaN;
    private long changeCount;

    ShapeBevel(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * A bevel has no parts to create.
     */
    @Override
    void refresh()
    {
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    @Override
    public final int getBevelType()
    {
        return this.bevelType;
    }

    @Override
    public final void setBevelType(int value)
    {
        if (this.bevelType != value)
        {
            this.bevelType = value;
            touch();
        }
    }

    @Override
    public final double getWidth()
    {
        return this.width;
    }

    @Override
    public final void setWidth(double value)
    {
        if (Double.doubleToLongBits(this.width) != Double.doubleToLongBits(value))
        {
            this.width = value;
            touch();
        }
    }

    @Override
    public final double getHeight()
    {
        return this.height;
    }

    @Override
    public final void setHeight(double value)
    {
        if (Double.doubleToLongBits(this.height) != Double.doubleToLongBits(value))
        {
            this.height = value;
            touch();
        }
    }

    final void copyFrom(IShapeBevel source)
    {
        this.bevelType = source.getBevelType();
        this.width = source.getWidth();
        this.height = source.getHeight();
        touch();
    }

    /**
     * Back to not defined.
     */
    final void reset()
    {
        this.bevelType = -1;
        this.width = Double.NaN;
        this.height = Double.NaN;
        touch();
    }

    @Override
    public long getVersion()
    {
        return this.changeCount;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof IShapeBevel))
        {
            return false;
        }

        IShapeBevel other = (IShapeBevel)obj;
        return this.bevelType == other.getBevelType() && Double.compare(this.width, other.getWidth()) == 0
            && Double.compare(this.height, other.getHeight()) == 0;
    }

    @Override
    public int hashCode()
    {
        return this.bevelType * 31 + Double.valueOf(this.width).hashCode() * 17 + Double.valueOf(this.height).hashCode();
    }
}
