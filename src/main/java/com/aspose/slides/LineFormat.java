package com.aspose.slides;

import com.aspose.slides.internal.runtime.DelegateList;

/**
 * The line (outline) of a shape, a table or cell border, or a chart element: width in points, dash
 * style or custom dash pattern, cap, compound style, alignment, join and miter limit, the two
 * arrowheads, and the line's fill and sketch. A value that is not defined (NaN, -1, a null
 * pattern) is taken from the style the line inherits; see getDefaultStyle.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * fill's and the sketch's versions to its own change count.
 */
public class LineFormat extends PVIObject implements ILineFormat, IChartElement
{
    private double width = Double.NaN;
    private byte dashStyle = -1;
    private float[] customDashPattern;
    private byte capStyle = -1;
    private byte style = -1;
    private byte alignment = -1;
    private byte joinStyle = -1;
    private float miterLimit = Float.NaN;
    private byte beginArrowheadStyle = LineArrowheadStyle.NotDefined;
    private byte beginArrowheadWidth = LineArrowheadWidth.NotDefined;
    private byte beginArrowheadLength = LineArrowheadLength.NotDefined;
    private byte endArrowheadStyle = LineArrowheadStyle.NotDefined;
    private byte endArrowheadWidth = LineArrowheadWidth.NotDefined;
    private byte endArrowheadLength = LineArrowheadLength.NotDefined;
    private long changeCount;
    private LineFillFormat fillFormat;
    private SketchFormat sketchFormat;
    private EffectStyle effectiveData;
    // Set by the initializer of sketchFormatChanged; runs every registered handler.
    private ChangeHandler sketchNotifier;

    /**
     * Handlers run after the sketch type of this line changes, so that the shape draws its sketch
     * again.
     */
    final DelegateList<ChangeHandler> sketchFormatChanged = new DelegateList<ChangeHandler>()
    {
        {
            LineFormat.this.sketchNotifier = new ChangeHandler()
            {
                @Override
                public void invoke()
                {
                    for (ChangeHandler handler : handlers)
                    {
                        handler.invoke();
                    }
                }
            };
        }
    };

    LineFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the fill and the sketch, once, when the tracker is initialised; reset creates them
     * again.
     */
    @Override
    void refresh()
    {
        this.fillFormat = new LineFillFormat(this);
        this.sketchFormat = new SketchFormat(this);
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

    /**
     * Called by the sketch format when its type changes.
     */
    final void onSketchFormatChanged()
    {
        this.changeCount++;
        this.sketchNotifier.invoke();
    }

    /**
     * Moves the line to another owner, e.g. a shared default line lent to a shape; the cached
     * presentation and slide are looked up again.
     */
    /**
     * Sets this line to the resolved values of effective (such as a theme line style): width,
     * dash, caps, join, arrowheads and fill.
     */
    final void applyEffective(ILineFormatEffectiveData effective)
    {
        setWidth(effective.getWidth());
        setDashStyle(effective.getDashStyle());
        setCustomDashPattern(effective.getCustomDashPattern());
        setCapStyle(effective.getCapStyle());
        setStyle(effective.getStyle());
        setAlignment(effective.getAlignment());
        setJoinStyle(effective.getJoinStyle());
        setMiterLimit(effective.getMiterLimit());
        setBeginArrowheadStyle(effective.getBeginArrowheadStyle());
        setBeginArrowheadWidth(effective.getBeginArrowheadWidth());
        setBeginArrowheadLength(effective.getBeginArrowheadLength());
        setEndArrowheadStyle(effective.getEndArrowheadStyle());
        setEndArrowheadWidth(effective.getEndArrowheadWidth());
        setEndArrowheadLength(effective.getEndArrowheadLength());
        this.fillFormat.applyEffective(effective.getFillFormat());
    }

    final void setParent(IParentComponent parent)
    {
        setParentImmediate(parent);
        reset_Parent_IPresentationComponent();
    }

    @Override
    public final double getWidth()
    {
        return this.width;
    }

    final void setWidth(double value)
    {
        // Compared as bits so that setting NaN over NaN is no change.
        if (Double.doubleToLongBits(this.width) != Double.doubleToLongBits(value))
        {
            this.width = value;
            touch();
        }
    }

    @Override
    public final byte getDashStyle()
    {
        return this.dashStyle;
    }

    final void setDashStyle(byte value)
    {
        if (this.dashStyle != value)
        {
            this.dashStyle = value;
            touch();
        }
    }

    /**
     * A copy of the pattern, so changing the array returned leaves the line alone; null while not
     * defined.
     */
    @Override
    public final float[] getCustomDashPattern()
    {
        return this.customDashPattern == null ? null : this.customDashPattern.clone();
    }

    final void setCustomDashPattern(float[] value)
    {
        this.customDashPattern = value == null ? null : value.clone();
        touch();
    }

    @Override
    public final byte getCapStyle()
    {
        return this.capStyle;
    }

    final void setCapStyle(byte value)
    {
        if (this.capStyle != value)
        {
            this.capStyle = value;
            touch();
        }
    }

    @Override
    public final byte getStyle()
    {
        return this.style;
    }

    final void setStyle(byte value)
    {
        if (this.style != value)
        {
            this.style = value;
            touch();
        }
    }

    @Override
    public final byte getAlignment()
    {
        return this.alignment;
    }

    final void setAlignment(byte value)
    {
        if (this.alignment != value)
        {
            this.alignment = value;
            touch();
        }
    }

    @Override
    public final byte getJoinStyle()
    {
        return this.joinStyle;
    }

    final void setJoinStyle(byte value)
    {
        if (this.joinStyle != value)
        {
            this.joinStyle = value;
            touch();
        }
    }

    @Override
    public final float getMiterLimit()
    {
        return this.miterLimit;
    }

    final void setMiterLimit(float value)
    {
        if (Float.floatToIntBits(this.miterLimit) != Float.floatToIntBits(value))
        {
            this.miterLimit = value;
            touch();
        }
    }

    @Override
    public final byte getBeginArrowheadStyle()
    {
        return this.beginArrowheadStyle;
    }

    final void setBeginArrowheadStyle(byte value)
    {
        if (this.beginArrowheadStyle != value)
        {
            this.beginArrowheadStyle = value;
            touch();
        }
    }

    @Override
    public final byte getBeginArrowheadWidth()
    {
        return this.beginArrowheadWidth;
    }

    final void setBeginArrowheadWidth(byte value)
    {
        if (this.beginArrowheadWidth != value)
        {
            this.beginArrowheadWidth = value;
            touch();
        }
    }

    @Override
    public final byte getBeginArrowheadLength()
    {
        return this.beginArrowheadLength;
    }

    final void setBeginArrowheadLength(byte value)
    {
        if (this.beginArrowheadLength != value)
        {
            this.beginArrowheadLength = value;
            touch();
        }
    }

    @Override
    public final byte getEndArrowheadStyle()
    {
        return this.endArrowheadStyle;
    }

    final void setEndArrowheadStyle(byte value)
    {
        if (this.endArrowheadStyle != value)
        {
            this.endArrowheadStyle = value;
            touch();
        }
    }

    @Override
    public final byte getEndArrowheadWidth()
    {
        return this.endArrowheadWidth;
    }

    final void setEndArrowheadWidth(byte value)
    {
        if (this.endArrowheadWidth != value)
        {
            this.endArrowheadWidth = value;
            touch();
        }
    }

    @Override
    public final byte getEndArrowheadLength()
    {
        return this.endArrowheadLength;
    }

    final void setEndArrowheadLength(byte value)
    {
        if (this.endArrowheadLength != value)
        {
            this.endArrowheadLength = value;
            touch();
        }
    }

    @Override
    public final ILineFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final ISketchFormat getSketchFormat()
    {
        return this.sketchFormat;
    }

    /**
     * True while nothing of the line is defined here: every value, the fill type and the sketch
     * type.
     */
    @Override
    public final boolean isFormatNotDefined()
    {
        return Double.isNaN(this.width) && this.dashStyle == -1 && this.customDashPattern == null
            && this.capStyle == -1 && this.style == -1 && this.alignment == -1 && this.joinStyle == -1
            && Float.isNaN(this.miterLimit)
            && this.beginArrowheadStyle == LineArrowheadStyle.NotDefined
            && this.beginArrowheadWidth == LineArrowheadWidth.NotDefined
            && this.beginArrowheadLength == LineArrowheadLength.NotDefined
            && this.endArrowheadStyle == LineArrowheadStyle.NotDefined
            && this.endArrowheadWidth == LineArrowheadWidth.NotDefined
            && this.endArrowheadLength == LineArrowheadLength.NotDefined
            && this.fillFormat.getFillType() == FillType.NotDefined
            && this.sketchFormat.getSketchType() == -1;
    }

    /**
     * Copies every value, the fill and the sketch from source.
     */
    final void copyFrom(ILineFormat source)
    {
        this.width = source.getWidth();
        this.dashStyle = source.getDashStyle();
        this.customDashPattern = source.getCustomDashPattern();
        this.capStyle = source.getCapStyle();
        this.style = source.getStyle();
        this.alignment = source.getAlignment();
        this.joinStyle = source.getJoinStyle();
        this.miterLimit = source.getMiterLimit();
        this.beginArrowheadStyle = source.getBeginArrowheadStyle();
        this.beginArrowheadWidth = source.getBeginArrowheadWidth();
        this.beginArrowheadLength = source.getBeginArrowheadLength();
        this.endArrowheadStyle = source.getEndArrowheadStyle();
        this.endArrowheadWidth = source.getEndArrowheadWidth();
        this.endArrowheadLength = source.getEndArrowheadLength();
        this.fillFormat.assign(source.getFillFormat());
        this.sketchFormat.copyFrom(source.getSketchFormat());
        touch();
    }

    /**
     * Takes over the line of a chart element's format; the same as copyFrom.
     */
    final void copyChartFormat(ILineFormat source)
    {
        copyFrom(source);
    }

    /**
     * Back to not defined: every value is cleared and the fill and sketch are created anew.
     */
    final void reset()
    {
        this.width = Double.NaN;
        this.dashStyle = -1;
        this.customDashPattern = null;
        this.capStyle = -1;
        this.style = -1;
        this.alignment = -1;
        this.joinStyle = -1;
        this.miterLimit = Float.NaN;
        this.beginArrowheadStyle = LineArrowheadStyle.NotDefined;
        this.beginArrowheadWidth = LineArrowheadWidth.NotDefined;
        this.beginArrowheadLength = LineArrowheadLength.NotDefined;
        this.endArrowheadStyle = LineArrowheadStyle.NotDefined;
        this.endArrowheadWidth = LineArrowheadWidth.NotDefined;
        this.endArrowheadLength = LineArrowheadLength.NotDefined;
        long previous = getVersion();
        refresh();
        this.changeCount += previous - getVersion();
        touch();
    }

    /**
     * The resolved line: what this format sets over what it inherits. While a cache scope is open
     * the shared instance for this format is used; otherwise this format keeps its own, brought up
     * to date on each call.
     */
    final EffectStyle getDefaultStyle()
    {
        EffectStyle cached = EffectStyle.fromLineFormat(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new EffectStyle(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final ILineFormatEffectiveData getEffective()
    {
        return getDefaultStyle();
    }

    /**
     * Changes when a value, the fill or the sketch changes.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.fillFormat.getVersion() + this.sketchFormat.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof ILineFormat && LineFormatData.INSTANCE.equals(this, (ILineFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return LineFormatData.INSTANCE.getHashCode(this);
    }
}
