package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.SizeF;

/**
 *  Base class for the layout of a chart axis.
 */
abstract class AxisElementBase extends ChartElement
{
    private AxisLayout axis;
    List<AxisLabel> labels;
    /**
     * The same list as labels: on a category axis, one label per category.
     */
    final List<AxisLabel> categories;
    protected LayoutPoint labelSize;
    float tickSpacing;
    float labelExtent;
    List<ChartSeriesAdapter2> dataSeries;

    /**
     *  Get the parent AxisLayout.
     *
     *  @return                             Returns the parent axislayout.
     */
    final AxisLayout getAxis()
    {
        return axis;
    }

    /**
     * Measures one character with the axis rotation forced to 0, so the size is unrotated, then
     * restores the caller's rotation. The label is a child only while it is being measured.
     */
    final com.aspose.slides.internal.graphics.SizeF measureChar(char c)
    {
        // Measure the character with 0 degree rotation, then restore the rotation.

        int targRot = getAxis().getRotation();
        getAxis().setRotation(0);

        AxisLabel label = addLabel(c);
        // The size is read before the label is removed; 500 x 500 is the space the label is
        // measured in.
        com.aspose.slides.internal.graphics.SizeF sz = label.measureText(new LayoutPoint(500, 500)).copy();

        removeLabel(label);
        getAxis().setRotation(targRot);

        return sz;
    }

    /**
     * Sizes are cached by the text alone. Later changes to rotation or label font do not change a
     * cached entry, and this class never clears the cache.
     */
    protected final com.aspose.slides.internal.graphics.SizeF measureText(String text)
    {
        if (textSizeCache.containsKey(text))
        {
            return textSizeCache.get_Item(text);
        }

        AxisLabel label = addLabel(text);
        com.aspose.slides.internal.graphics.SizeF sz = label.measureText(new LayoutPoint(500, 500)).copy();
        removeLabel(label);

        textSizeCache.addItem(text, sz.copy());

        return sz;
    }

    private Dictionary<String, com.aspose.slides.internal.graphics.SizeF> textSizeCache = new Dictionary<String, com.aspose.slides.internal.graphics.SizeF>();
    private AxisElementBase crossAxis;
    protected double crossingValue;
    private int tickLabelAlignment;

    /**
     * Starts hidden when the tick label position is 3 or the axis itself is not visible. The label
     * size starts at 1000 x 1000.
     */
    protected AxisElementBase(AxisLayout axis)
    {
        crossingValue = 0;
        labels = new List<AxisLabel>();
        categories = labels;
        dataSeries = new List<ChartSeriesAdapter2>();

        labelSize = new LayoutPoint(1000, 1000);
        this.tickSpacing = 0f;
        this.labelExtent = 0f;
        this.axis = axis;

        if (getAxis().getAxis().getTickLabelPosition() == 3 || !getAxis().getAxis().isVisible())
            setVisible(false);
    }

    /**
     * Returns the line height of the label font: size * (ascent + descent) / em height. The three
     * locals hold em height, cell ascent and cell descent in that order. Example: size 10, em
     * 2048, ascent 1854, descent 434 gives 10 * 2288 / 2048 ≈ 11.17.
     */
    protected final float computeLabelSpan()
    {
        int minInterval = getAxis().getLabelText().getFontFamily().getEmHeight(0);
        int maxIntervalCount = getAxis().getLabelText().getFontFamily().getCellAscent(0);
        int seriesCount = getAxis().getLabelText().getFontFamily().getCellDescent(0);

        return (getAxis().getLabelText().getSize() * maxIntervalCount) / (float)minInterval +
                (getAxis().getLabelText().getSize() * seriesCount) / (float)minInterval;
    }

    protected abstract void layoutLabels();

    /**
     * Measures the size of the axis label;
     *
     * @return The size of the axis label
     */
    public abstract com.aspose.slides.internal.graphics.SizeF measureLabelSize();

    abstract float valueToPosition(double value);

    /**
     * Picks the alignment from the tick label position. Bar-type layouts use the pair 1/2 and
     * others use 0/3, and a cross axis with reversed plot order swaps the choice. Positions 0 and
     * 1 need a cross axis to be set; only position 2 handles a null cross axis.
     */
    protected final void updateTickLabelAlignment()
    {
        switch (getAxis().getAxis().getTickLabelPosition())
        {
            case 0:
            {
                tickLabelAlignment = isBarChartType() ? 2 : 3;
                if (getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                {
                    tickLabelAlignment = isBarChartType() ? 1 : 0;
                }
                break;
            }
            case 1:
            {
                tickLabelAlignment = isBarChartType() ? 1 : 0;
                if (getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                {
                    tickLabelAlignment = isBarChartType() ? 2 : 3;
                }
                break;
            }
            case 2:
            {
                if (getCrossAxis() == null)
                {
                    tickLabelAlignment = 1;
                }
                else
                {
                    tickLabelAlignment = isBarChartType() ? 1 : 0;
                    if (getCrossAxis().getAxis().getAxis().getCrossType() == 1)
                    {
                        if (!getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                        {
                            tickLabelAlignment = isBarChartType() ? 2 : 3;
                        }
                        else
                        {
                            tickLabelAlignment = isBarChartType() ? 1 : 0;
                        }
                    }
                    // a reversed cross axis puts this axis at its far end (as crossing at max
                    // does unreversed): the labels go to the outer side, as for positions 0 and 1
                    else if (getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                    {
                        tickLabelAlignment = isBarChartType() ? 2 : 3;
                    }
                }
                // Only position 2 re-runs the label layout, so the labels use the alignment just
                // chosen.
                layoutLabels();
                break;
            }
            case 3:
            {
                tickLabelAlignment = isBarChartType() ? 1 : 0;
                break;
            }
        }
    }

    /**
     * Returns the element width and a vertical shift for the labels. For position 2 the shift is
     * never negative. Example: crossPos 30 and height 50 give a shift of 20. A hidden element
     * yields (width, 0). Position 2 needs a cross axis.
     */
    protected final SizeF getLabelLocation()
    {
        if (!isVisible())
        {
            return new SizeF(getWidth(), 0);
        }
        else if (getAxis().getAxis().getTickLabelPosition() == 2)
        {
            float crossHeight = getCrossAxis().getHeight();
            float crossPos = getCrossAxis().getOffsetPosition();
            if (!getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
            {
                if (getAxis().getAxis().getPosition() == 0)
                {
                    if (crossPos + getHeight() - crossHeight > 0)
                    {
                        return new SizeF(getWidth(), crossPos + getHeight() - crossHeight);
                    }
                    else
                    {
                        return new SizeF(getWidth(), 0);
                    }
                }
                else if (crossPos - getHeight() < 0)
                {
                    return new SizeF(getWidth(), -1 * (crossPos - getHeight()));
                }
                else
                {
                    return new SizeF(getWidth(), 0);
                }
            }
            else
            {
                if (getAxis().getAxis().getPosition() == 3)
                {
                    if (crossPos - getHeight() < 0)
                    {
                        return new SizeF(getWidth(), -(crossPos - getHeight()));
                    }
                    else
                    {
                        return new SizeF(getWidth(), 0);
                    }
                }
            }
        }
        return new SizeF(getWidth(), getHeight());
    }

    /**
     * Does nothing without a cross axis. Otherwise it reads the first data series, so the series
     * list must not be empty. Cross type 0 resets the cross axis crossing value to 0.
     */
    protected final void updateAlignmentForCross()
    {
        if (getCrossAxis() == null)
        {
            return;
        }
        else if (dataSeries.get_Item(0).getSeries().getType() == 77)
        {
            tickLabelAlignment = 2;
        }
        else if (getCrossAxis().getAxis().getAxis().getCrossType() == 0)
        {
            getCrossAxis().crossingValue = 0;
        }
        else if (getCrossAxis().getAxis().getAxis().getCrossType() == 2)
        {
            double minValue = getCrossAxis().getAxis().getMinValue();
            // A crossing at or below the cross axis minimum aligns to 1, or to 2 when that axis is
            // reversed.
            if (getCrossAxis().crossingValue <= minValue)
            {
                if (!getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                {
                    tickLabelAlignment = 1;
                }
                else
                {
                    tickLabelAlignment = 2;
                }
            }
        }
    }

    /**
     * This is the horizontal counterpart of getLabelLocation. A hidden element yields (0, height).
     * Example: crossPos 20 and width 50 give a shift of 30. The null cross axis check must stay
     * ahead of the data series read.
     */
    protected final SizeF getAdjustedLabelLocation()
    {
        if (!isVisible())
        {
            return new SizeF(0, getHeight());
        }
        else if (getCrossAxis() == null)
        {
            return new SizeF(getWidth(), getHeight());
        }
        else if (dataSeries.get_Item(0).getSeries().getType() == 77)
        {
            return new SizeF(getWidth(), getHeight());
        }
        else if (getAxis().getAxis().getTickLabelPosition() == 2)
        {
            float crossWidth = getCrossAxis().getWidth();
            float crossPos = getCrossAxis().getOffsetPosition();
            if (getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
            {
                if (getAxis().getAxis().getPosition() == 2)
                {
                    if (crossPos + getWidth() > crossWidth)
                    {
                        return new SizeF(crossPos + getWidth() - crossWidth, getHeight());
                    }
                    else
                    {
                        return new SizeF(0, getHeight());
                    }
                }
            }
            else if (getAxis().getAxis().getPosition() == 1)
            {
                if (crossPos - getWidth() < 0)
                {
                    return new SizeF(-(crossPos - getWidth()), getHeight());
                }
                else
                {
                    return new SizeF(0, getHeight());
                }
            }
            else if (crossWidth - crossPos - getWidth() < 0)
            {
                return new SizeF(getWidth(), getHeight());
            }
        }

        return new SizeF(getWidth(), getHeight());
    }

    /**
     * The base gap is the label text height divided by 2.8 for bar-type layouts and by 4
     * otherwise, and the label offset percentage adds to it proportionally. Example: height 12,
     * not bar-type, offset 100 gives 3 + 1 * 3 = 6. A hidden element gives 0.
     */
    final float getLabelOffsetSize()
    {
        if (isVisible())
        {
            float labelOffsetPercentage = isBarChartType() ? (float)2.800000 : 4;
            final float b = getAxis().getLabelTextBounds().getHeight() / labelOffsetPercentage;
            // the label offset is read as an unsigned 16-bit percentage
            return b + (float)((getAxis().getAxis().getLabelOffset() & 0xffff) / 100.0) * b;
        }
        return 0.000f;

    }

    /**
     * The label goes into both the label list and the child tree; removeLabel must undo both.
     */
    protected final AxisLabel addLabel(Object text) {
        AxisLabel label = new AxisLabel (text, this);
        labels.addItem(label);
        addChild(label);

        return label;
    }

    protected final void removeLabel(AxisLabel label) {
        labels.removeItem(label);
        removeChild(label);
    }

    /**
     * The categories' own number format (the first series' category number format) where the axis
     * format is linked to the source and that format is given (not empty, not General); else null.
     */
    protected final String getLinkedCategoryFormat() {
        String format = null;
        if (getAxis().isNumberFormatLinked() && dataSeries != null && dataSeries.size() > 0
                && dataSeries.get_Item(0).getPoints().size() > 0 && dataSeries.get_Item(0).getPoints().get_Item(0) != null) {
            format = dataSeries.get_Item(0).getPoints().get_Item(0).getCategoryNumberFormat();
        }
        return format != null && format.length() > 0 && !"General".equals(format) ? format : null;
    }

    protected abstract void layoutItems(LayoutPoint size);

    protected abstract com.aspose.slides.internal.graphics.SizeF measureLabel(LayoutPoint size);

    /**
     * Only every spacing-th label is given a maximum size, so the spacing must be at least 1 for
     * the loop to advance. Oblique rotations, and value-axis labels of at most 2 characters, get
     * 1000 x 1000 instead of the auto size.
     */
    protected final void positionLabels(com.aspose.slides.internal.graphics.SizeF autoSize)
    {
        for (int i = 0; i < labels.size(); i += getAxis().getTickLabelSpacing())
        {
            if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0)
                labels.get_Item(i).setMaxSize(new LayoutPoint(1000, 1000));
            else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this, ValueAxisLayout2.class) && labels.get_Item(i).getText().length() <= 2)
                labels.get_Item(i).setMaxSize(new LayoutPoint(1000, 1000));
            else
                labels.get_Item(i).setMaxSize(new LayoutPoint(autoSize.getWidth(), autoSize.getHeight()));
        }
    }

    /**
     *  Get the axis value.
     *
     *  @return                             Returns the axis value.
     */
    public abstract double getAxisValue();

    /**
     * Needs a cross axis. Cross type 0 sets the crossing value to 0 for value axes and to the
     * minimum for other axes, then runs the same clamping as cross type 2.
     */
    protected final void updateAlignment() {
        boolean reverse = false;

        if (getCrossAxis().getAxis().getAxis().getCrossType() == 0)
        {
            getCrossAxis().crossingValue = (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(getCrossAxis(), ValueAxisBase.class)) ? 0 : getCrossAxis().getAxis().getMinValue();
            reverse = true;
        }

        if (getCrossAxis().getAxis().getAxis().getCrossType() == 2 || reverse)
        {
            // Positions run from 1 to labelCount. There is one extra slot when values sit between
            // categories or a data table is shown, and the count is never below 2.
            int labelCount = ChartLayout.getMaxLevelCount(dataSeries);
            if (getCrossAxis().getAxis().isBetweenCategories() || getCrossAxis().getAxis().getChartContext().getChart().hasDataTable())
            {
                labelCount++;
            }

            if (labelCount <= 1)
            {
                labelCount = 2;
            }

            double crossPos = getCrossAxis().crossingValue;
            if (getCrossAxis().getAxis().getAxis().getCrossType() == 1)
            {
                crossPos = labelCount;
            }

            // Clamps the crossing into [1, labelCount]. Example: a crossing of 0 becomes 1.
            if (crossPos > labelCount)
            {
                crossPos = labelCount;
            }
            else if (crossPos < 1)
            {
                crossPos = 1;
            }

            // Alignment changes only when the crossing lands on the first position: 0 normally, 3
            // when the cross axis is reversed.
            if (!getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
            {
                if (crossPos == 1)
                {
                    tickLabelAlignment = 0;
                }
            }
            else
            {
                if (crossPos == 1)
                {
                    tickLabelAlignment = 3;
                }
            }
        }
    }

    public final int getTickLabelAlignment()
    {
        return tickLabelAlignment;
    }

    public abstract List<Float> getTickPositions();

    public abstract List<Float> getLabelValues();

    public abstract float getOffsetPosition();

    /**
     * Where the crossing axis meets this axis, along its length; the same as getOffsetPosition.
     */
    final float getCrossingPosition()
    {
        return getOffsetPosition();
    }

    final AxisElementBase getCrossAxis()
    {
        return crossAxis;
    }

    final void setCrossAxis(AxisElementBase value)
    {
        crossAxis = value;
    }

    final int getAxisPosition()
    {
        return axis.getAxis().getPosition();
    }

    /**
     * This decides the alignment pair in updateTickLabelAlignment and the divisor in
     * getLabelOffsetSize.
     */
    final boolean isBarChartType()
    {
        return com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this, ClusteredBarLayout.class) || com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this, CategoryAxisLayout.class) || com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this, ValueAxisLayout.class) || com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this, LineChartLayout.class);
    }

    String getNumberFormat2() {
        return getAxis().getAxis().getNumberFormat();
    }

    /**
     * Example: rotation 45 and text height 20 give 0.5 * 10 = 5, and rotation -90 gives 10.
     */
    protected final float getLabelRotationOffset()
    {
        return com.aspose.slides.ms.System.MathUtil.abs((getAxis().getRotation() / 90.000f) * (getAxis().getLabelTextBounds().getHeight() / 2));
    }

    /**
     * Returns false for any zero dimension. Otherwise it checks that one "0" glyph fits, swapping
     * width and height for any nonzero rotation.
     */
    protected final boolean isWithinBounds(LayoutPoint availableSize)
    {
        if (availableSize.getX() == 0 || availableSize.getY() == 0)
        {
            return false;
        }
        com.aspose.slides.internal.graphics.SizeF labelSz = measureText("0").copy();
        float digitWidth = (getAxis().getRotation() == 0) ? labelSz.getWidth() : labelSz.getHeight();
        float height = (getAxis().getRotation() == 0) ? labelSz.getHeight() : labelSz.getWidth();
        if (availableSize.getY() < height || availableSize.getX() < digitWidth)
        {
            return false;
        }

        return true;
    }

    /**
     * A hidden axis, or one without tick labels, is laid out all the same, with no labels' size:
     * its length and the positions along it come from its scale, only nothing of it is drawn.
     */
    @Override
    boolean isLaidOutHidden()
    {
        return true;
    }

    protected void onSizeChanged(LayoutPoint oldSize)
    {
    }

    // ---- layout passes ----

    /**
     * The measure pass lays the axis out within the available plot size, capped by the size
     * limit when one is set: layoutPlot makes and
     * measures the labels and sets the length and thickness of the element, then the scale it
     * chose is written back to the axis.
     */
    @Override
    protected void measure(LayoutPoint available)
    {
        LayoutPoint size = available;
        if (sizeLimit != null)
        {
            size = new LayoutPoint(com.aspose.slides.ms.System.MathUtil.min(available.getX(), sizeLimit.getX()), com.aspose.slides.ms.System.MathUtil.min(available.getY(), sizeLimit.getY()));
        }
        layoutPlot(size);
        applyScaleSettings();
    }

    /**
     * The largest size the element is laid out in, whatever space the measure pass offers; null
     * when there is none.
     */
    private LayoutPoint sizeLimit;

    final void setSizeLimit(LayoutPoint value)
    {
        sizeLimit = value;
    }

    /** The same as setSizeLimit. */
    final void setAvailableSize(LayoutPoint value)
    {
        setSizeLimit(value);
    }

    /**
     * Writes the scale the layout chose back to the chart axis, after each measure pass. Only the
     * axes whose units the layout picks (the date axes) override it; the others leave the chart
     * axis as it is.
     */
    protected void applyScaleSettings()
    {
    }

    /**
     * The arrange pass places the labels along the laid-out axis.
     */
    @Override
    protected void arrange(LayoutPoint bounds)
    {
        positionItems(bounds);
    }

    protected abstract void layoutPlot(LayoutPoint size);

    protected abstract void positionItems(LayoutPoint size);

    // ---- length and thickness ----

    /**
     * The length along the axis: the height of a bar-type axis, which stands upright, else the
     * width.
     */
    final float getLength()
    {
        return isBarChartType() ? getHeight() : getWidth();
    }

    final void setLength(float value)
    {
        if (isBarChartType())
            setHeight(value);
        else
            setWidth(value);
    }

    /**
     * The extent across the axis, taken by the labels and their offset: the width of a bar-type
     * axis, else the height.
     */
    final float getThickness()
    {
        return isBarChartType() ? getWidth() : getHeight();
    }

    final void setThickness(float value)
    {
        if (isBarChartType())
            setWidth(value);
        else
            setHeight(value);
    }

    /** The same as getLength. */
    final float getAvailableLength()
    {
        return getLength();
    }

    /** The same as getLength. */
    final float getSpan()
    {
        return getLength();
    }

    /** The same as getLength. */
    final float getAxisLength()
    {
        return getLength();
    }

    /** The same as setLength. */
    final void computeTickSpacing(float length)
    {
        setLength(length);
    }

    /** The same as setLength. */
    final void setContentLength(float length)
    {
        setLength(length);
    }

    /** The same as getThickness. */
    final float getAxisSize()
    {
        return getThickness();
    }

    /** The same as getThickness. */
    final float getTotalExtent()
    {
        return getThickness();
    }

    /** The same as setThickness. */
    final void setTotalExtent(float thickness)
    {
        setThickness(thickness);
    }

    /**
     * The room the axis keeps between its line and its tick labels; the same as
     * getLabelOffsetSize.
     */
    final float getTickLabelSpacing()
    {
        return getLabelOffsetSize();
    }

    /**
     * Keeps the extent of the tick labels across the axis (their measured height) as the height
     * of the label size, the space later label measurements are made in.
     */
    final void setLayoutExtent(float extent)
    {
        labelSize = new LayoutPoint(labelSize.getWidth(), extent);
    }

    /**
     * Clears the length and thickness of the axis before it is laid out again.
     */
    final void resetOffsets()
    {
        setLength(0);
        setThickness(0);
    }

    /**
     * Clears the overhangs of the tick labels beyond both ends of the axis (tickSpacing before
     * its start, labelExtent past its end) before they are measured again.
     */
    final void resetExtentsState()
    {
        tickSpacing = 0;
        labelExtent = 0;
    }

    /** The same as setThickness. */
    final void advanceOffset(float thickness)
    {
        setThickness(thickness);
    }

    /** The same as setThickness. */
    final void setTickSpacing(float thickness)
    {
        setThickness(thickness);
    }

    /**
     * Keeps the measured label size, the space later label measurements are made in.
     */
    final void setLabelSize(SizeF size)
    {
        labelSize = new LayoutPoint(size.getWidth(), size.getHeight());
    }

    final void setHorizontal(boolean value)
    {
        getAxis().setHorizontal(value);
    }

    /**
     * The same as getAxis: the axis layout the element lays out.
     */
    final AxisLayout getLayout()
    {
        return getAxis();
    }

    /**
     * The same as getAxis.
     */
    final AxisLayout getAxisLayout()
    {
        return getAxis();
    }

    /**
     * The same as getAxis.
     */
    final AxisLayout getAxisData()
    {
        return getAxis();
    }

    /**
     * The same as valueToPosition: the place of a value along the axis.
     */
    final float getCoordinate(double value)
    {
        return valueToPosition(value);
    }

    /**
     * The same as valueToPosition.
     */
    final float toPosition(double value)
    {
        return valueToPosition(value);
    }

    /**
     * The same as valueToPosition.
     */
    final float toLayout(double value)
    {
        return valueToPosition(value);
    }

    /**
     * The place of a data value along the axis. On a logarithmic axis valueToPosition takes log
     * units (LineChartLayout, SeriesAxisLayout), so the value's log is placed: 1000 on base 10 at
     * the place of 3.
     */
    final float dataValueToPosition(double value)
    {
        return valueToPosition(isLogarithmicScale() ? getAxis().toLogValue(value) : value);
    }

    /**
     * Whether the axis has a logarithmic scale (c:logBase), on which values at or below zero have
     * no place: the series layouts leave such points out.
     */
    final boolean isLogarithmicScale()
    {
        return getAxis().getAxis() != null && getAxis().getAxis().isLogarithmic();
    }

    /**
     * The value at which the crossing axis meets this one; the same as getAxisValue.
     */
    public double getCrossValue()
    {
        return getAxisValue();
    }

    /**
     * The chart layout element of the tree the axis belongs to: the first one up the parent
     * chain, or null while the axis is not in such a tree.
     */
    final AbstractChartLayout getChartLayout()
    {
        for (ChartElement current = getParent(); current != null; current = current.getParent())
        {
            if (current instanceof AbstractChartLayout)
            {
                return (AbstractChartLayout) current;
            }
        }
        return null;
    }

    /**
     * The same as getAxis: the axis layout, which holds the scale (logarithmic or not, between
     * categories or on them).
     */
    final AxisLayout getScaling()
    {
        return getAxis();
    }

    /**
     * The same as getAxis.
     */
    final AxisLayout getAxisFormat()
    {
        return getAxis();
    }

    /**
     * The same as getAxis: the axis layout the element lays out.
     */
    final AxisLayout getAxisInfo()
    {
        return getAxis();
    }

    /** The same as getWidth. */
    final float getLayoutWidth()
    {
        return getWidth();
    }

    /** The same as getHeight. */
    final float getLayoutHeight()
    {
        return getHeight();
    }

    /**
     * The left of the element, where its axis line starts.
     */
    final float getOriginX()
    {
        return getX();
    }

    /**
     * The top of the element, where its axis line starts.
     */
    final float getOriginY()
    {
        return getY();
    }

    /**
     * The plot area as the layout last placed it.
     */
    final com.aspose.slides.internal.graphics.RectangleF getPlotBounds()
    {
        IChartPlotArea plotArea = getAxis().getChartContext().getChart().getPlotArea();
        return new com.aspose.slides.internal.graphics.RectangleF(plotArea.getActualX(), plotArea.getActualY(),
                plotArea.getActualWidth(), plotArea.getActualHeight());
    }

    /**
     * The labels show when the element is visible and the tick label position is not 3 (none).
     */
    final boolean areLabelsVisible()
    {
        return isVisible() && getAxis().getAxis().getTickLabelPosition() != 3;
    }

    // ---- labels ----

    /**
     * Drops the labels of the last layout, from the label list and the child tree.
     */
    protected final void prepareLabels()
    {
        for (int i = 0; i < labels.size(); i++)
        {
            removeChild(labels.get_Item(i));
        }
        labels.clear();
    }

    /** The same as prepareLabels. */
    protected final void initializeLabels()
    {
        prepareLabels();
    }

    /** The same as prepareLabels. */
    protected final void resetLayoutState()
    {
        prepareLabels();
    }

    /**
     * Takes a label made elsewhere into the label list and the child tree, as addLabel does for
     * the labels it makes; releaseLabel undoes both.
     */
    protected final void registerLabel(AxisLabel label)
    {
        labels.addItem(label);
        addChild(label);
    }

    /** The same as registerLabel. */
    protected final void attachLabel(AxisLabel label)
    {
        registerLabel(label);
    }

    /** The same as removeLabel. */
    protected final void releaseLabel(AxisLabel label)
    {
        removeLabel(label);
    }

    /** The same as removeLabel, for a label that was only measured. */
    protected final void refreshLabel(AxisLabel label)
    {
        removeLabel(label);
    }

    /**
     * Takes a skipped label out of the child tree, so it is not drawn; it keeps its place in the
     * label list, where the positions of the others are counted.
     */
    protected final void hideLabel(AxisLabel label)
    {
        removeChild(label);
    }

    /**
     * The elements laid out with the axis other than its labels, such as its tick marks; they are
     * arranged again after the labels are placed.
     */
    final ChartElement[] getChartElements()
    {
        List<ChartElement> elements = new List<ChartElement>();
        for (ChartElement child : getChildren())
        {
            if (!(child instanceof AxisLabel))
            {
                elements.addItem(child);
            }
        }
        return elements.toArray(new ChartElement[0]);
    }

    /**
     * The constants are registered with their names so the numeric values can be mapped back to
     * names.
     */
    public static final class TickLabelsPositionEnum extends com.aspose.slides.ms.System.EnumNames
    {
        private TickLabelsPositionEnum(){}

        public static final int None = 0, Left = 1, Right = 2, Bottom = 3, Top = 4, NextTo = 5;

        static {
            com.aspose.slides.ms.System.EnumNames.register(new com.aspose.slides.ms.System.EnumNames.Registration(TickLabelsPositionEnum.class, Integer.class) {{
                addConstant("None", 0L);
                addConstant("Left", 1L);
                addConstant("Right", 2L);
                addConstant("Bottom", 3L);
                addConstant("Top", 4L);
                addConstant("NextTo", 5L);
            }});
        }
    }
}
