package com.aspose.slides;

/**
 * The background of a slide, layout, master or notes slide. NotDefined means the slide shows the
 * background of the slide it is based on; OwnBackground uses the fill and effects here; Themed
 * takes the theme's background fill style at styleIndex, coloured with styleColor.
 *
 * The background keeps its values itself, so it is its own tracked reference: equality falls back
 * to identity and the version is computed from the parts.
 */
public class Background extends PVIObject implements IBackground, IChartElement
{
    private byte type = BackgroundType.NotDefined;
    private int styleIndex;
    // Counts changes of type and style index; the parts keep their own versions.
    private long changeCount;
    private FillFormat fillFormat;
    private EffectFormat effectFormat;
    private ColorFormat styleColor;
    private ShapeTimingState timingState;
    private BackgroundEffectiveData effectiveData;

    Background(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the parts, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.fillFormat = new FillFormat(this);
        this.effectFormat = new EffectFormat(this);
        this.styleColor = new ColorFormat(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    @Override
    public final byte getType()
    {
        return this.type;
    }

    @Override
    public final void setType(byte value)
    {
        if (this.type != value)
        {
            this.type = value;
            this.changeCount++;
        }
    }

    @Override
    public final IFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final IEffectFormat getEffectFormat()
    {
        return this.effectFormat;
    }

    /**
     * The colour that a Themed background applies to the theme's fill style.
     */
    @Override
    public final IColorFormat getStyleColor()
    {
        return this.styleColor;
    }

    /**
     * The index of the theme's background fill style a Themed background uses.
     */
    @Override
    public final int getStyleIndex()
    {
        return this.styleIndex;
    }

    final void setStyleIndex(int value)
    {
        if (this.styleIndex != value)
        {
            this.styleIndex = value;
            this.changeCount++;
        }
    }

    /**
     * Animation timing of the background (a gradient of shape 3 is bound to the slide's first
     * shape). Created on first use.
     */
    final ShapeTimingState getTimingState()
    {
        if (this.timingState == null)
            this.timingState = new ShapeTimingState();
        return this.timingState;
    }

    /**
     * The same timing state, as the source of the shape a background gradient is bound to.
     */
    final ShapeTimingState getShapeSource()
    {
        return getTimingState();
    }

    /**
     * Brought up to date on each call, so changes of this background or of the slides it is based
     * on are read again.
     */
    final BackgroundEffectiveData getEffectiveData()
    {
        if (this.effectiveData == null)
            this.effectiveData = new BackgroundEffectiveData(this);
        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IBackgroundEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    /**
     * Changes when the type, the style index or any part changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.fillFormat.getVersion() + this.effectFormat.getVersion()
            + this.styleColor.getVersion();
    }
}
