package com.aspose.slides;

/**
 * The style of a shape: the theme's line, fill and effect styles and font collection it refers to
 * (by index; font collection 1 is the minor fonts, 2 the major ones), each with the colour the
 * reference applies to the theme style.
 *
 * The style keeps its values itself, so it is its own tracked reference; its version adds the
 * colours' versions to its own change count.
 */
public class ShapeStyle extends PVIObject implements IShapeStyle, IChartElement
{
    private int lineStyleIndex;
    private short fillStyleIndex;
    private int effectStyleIndex;
    private byte fontCollectionIndex;
    private long changeCount;
    private ColorFormat lineColor;
    private ColorFormat fillColor;
    private ColorFormat effectColor;
    private ColorFormat fontColor;

    ShapeStyle(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the colours, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.lineColor = new ColorFormat(this);
        this.fillColor = new ColorFormat(this);
        this.effectColor = new ColorFormat(this);
        this.fontColor = new ColorFormat(this);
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
    public final IColorFormat getLineColor()
    {
        return this.lineColor;
    }

    @Override
    public final int getLineStyleIndex()
    {
        return this.lineStyleIndex;
    }

    @Override
    public final void setLineStyleIndex(int value)
    {
        if (this.lineStyleIndex != value)
        {
            this.lineStyleIndex = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getFillColor()
    {
        return this.fillColor;
    }

    @Override
    public final short getFillStyleIndex()
    {
        return this.fillStyleIndex;
    }

    @Override
    public final void setFillStyleIndex(short value)
    {
        if (this.fillStyleIndex != value)
        {
            this.fillStyleIndex = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getEffectColor()
    {
        return this.effectColor;
    }

    @Override
    public final int getEffectStyleIndex()
    {
        return this.effectStyleIndex;
    }

    @Override
    public final void setEffectStyleIndex(int value)
    {
        if (this.effectStyleIndex != value)
        {
            this.effectStyleIndex = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getFontColor()
    {
        return this.fontColor;
    }

    @Override
    public final byte getFontCollectionIndex()
    {
        return this.fontCollectionIndex;
    }

    @Override
    public final void setFontCollectionIndex(byte value)
    {
        if (this.fontCollectionIndex != value)
        {
            this.fontCollectionIndex = value;
            touch();
        }
    }

    /**
     * Copies the indices and colours of source.
     */
    final void copyFrom(IShapeStyle source)
    {
        this.lineStyleIndex = source.getLineStyleIndex();
        this.fillStyleIndex = source.getFillStyleIndex();
        this.effectStyleIndex = source.getEffectStyleIndex();
        this.fontCollectionIndex = source.getFontCollectionIndex();
        this.lineColor.assignFormat(source.getLineColor());
        this.fillColor.assignFormat(source.getFillColor());
        this.effectColor.assignFormat(source.getEffectColor());
        this.fontColor.assignFormat(source.getFontColor());
        touch();
    }

    @Override
    public long getVersion()
    {
        return this.changeCount + this.lineColor.getVersion() + this.fillColor.getVersion()
            + this.effectColor.getVersion() + this.fontColor.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof ShapeStyle))
        {
            return false;
        }

        ShapeStyle other = (ShapeStyle)obj;
        return this.lineStyleIndex == other.lineStyleIndex && this.fillStyleIndex == other.fillStyleIndex
            && this.effectStyleIndex == other.effectStyleIndex && this.fontCollectionIndex == other.fontCollectionIndex
            && this.lineColor.equals(other.lineColor) && this.fillColor.equals(other.fillColor)
            && this.effectColor.equals(other.effectColor) && this.fontColor.equals(other.fontColor);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the style is mutable.
        return 23454;
    }
}
