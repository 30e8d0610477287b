package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.Decimal;

/**
 * Base of the value axis layouts. It keeps the scale: the data range read from the axis layout,
 * the scale range and major unit the subclass chooses in updateScaleRange (in log units on a
 * logarithmic axis), and the ticks computeTicks makes. The ticks are the axis labels themselves:
 * tickItems is the label list, so each tick added is a label of the axis.
 *
 * createLabels runs the scale steps in order: the data range is read, updateScaleRange sets the
 * scale, computeTicks makes the labels, and computeRange fits them into the available size.
 */
abstract class ValueAxisBase extends AxisElementBase
{
    /**
     * The labels of the axis, one per tick; the same list as the label list.
     */
    protected final List<AxisLabel> tickItems = labels;
    /**
     * The series plotted against the axis; the same list as dataSeries.
     */
    protected final List<ChartSeriesAdapter2> seriesList = dataSeries;
    protected double dataMin;
    protected double dataMax;
    protected double scaleMin;
    protected double scaleMax;
    protected double majorUnit;
    protected boolean minAuto = true;
    protected boolean maxAuto = true;
    /**
     * How computeTicks fills the ticks: 0 by steps of the major unit, 1 automatically, 2 from the
     * fixed bounds.
     */
    protected int tickMode;

    protected ValueAxisBase(AxisLayout axis)
    {
        super(axis);
    }

    /**
     * Chooses the scale range and the major unit.
     */
    protected abstract void updateScaleRange();

    /**
     * Makes the tick labels for the scale.
     */
    protected abstract void computeTicks();

    /**
     * Fits the labels into the available size, widening the major unit while they overlap.
     */
    protected abstract void computeRange(LayoutPoint size);

    /**
     * The value at which the crossing axis meets this one.
     */
    public abstract double getCrossValue();

    /**
     * The same as getCrossValue.
     */
    @Override
    public double getAxisValue()
    {
        return getCrossValue();
    }

    /**
     * The place of the crossing along the axis.
     */
    @Override
    public float getOffsetPosition()
    {
        return toScaledFloat(getCrossValue());
    }

    /**
     * The same as getOffsetPosition: the place the bars of the axis start from.
     */
    final float getUnitSize()
    {
        return getOffsetPosition();
    }

    /**
     * The same as getCrossValue: the value the first series of a stack starts from.
     */
    final double getBaseValue()
    {
        return getCrossValue();
    }

    /**
     * The same as getAxisMaximum: the highest value the axis shows.
     */
    final double getUpperLimit()
    {
        return getAxisMaximum();
    }

    // ---- scale steps ----

    /**
     * Reads the data range from the axis layout, starts the scale on it (in log units on a
     * logarithmic axis), then sets the scale, makes the ticks and fits them into the size.
     */
    protected final void createLabels(LayoutPoint size)
    {
        dataMin = getLayout().getMinValue();
        dataMax = getLayout().getMaxValue();
        scaleMin = isLogScale() ? getLayout().toLogValue(dataMin) : dataMin;
        scaleMax = isLogScale() ? getLayout().toLogValue(dataMax) : dataMax;
        updateScaleRange();
        computeTicks();
        computeRange(size);
    }

    /**
     * The same as createLabels.
     */
    protected final void layoutAxisPoints(LayoutPoint size)
    {
        createLabels(size);
    }

    /**
     * The size of the largest tick label, each measured within the given size.
     */
    @Override
    protected SizeF measureLabel(LayoutPoint size)
    {
        float width = 0;
        float height = 0;
        for (int i = 0; i < labels.size(); i++)
        {
            SizeF labelSize = labels.get_Item(i).measureText(size);
            width = Math.max(width, labelSize.getWidth());
            height = Math.max(height, labelSize.getHeight());
        }
        return new SizeF(width, height);
    }

    // ---- ticks ----

    /**
     * Takes the labels of the last ticks out of the child tree; the tick list itself is cleared
     * by the caller.
     */
    protected final void resetTicks()
    {
        for (ChartElement child : getChildren())
        {
            if (child instanceof AxisLabel)
            {
                removeChild(child);
            }
        }
    }

    /**
     * Adds a tick as a label of the value, its text the value in display units formatted for the
     * axis.
     */
    protected final AxisLabel addTickValue(double value)
    {
        AxisLabel label = addLabel(Double.valueOf(value));
        // a 100% stacked axis whose format is linked to the source shows its shares as
        // percentages (0.5 as 50%), as the other axis renderers (AxisLabelLayout) do
        if (getLayout().isNumberFormatLinked() && seriesList.size() > 0
            && ChartTypeCharacterizer.isStacked(seriesList.get_Item(0).getSeries().getType()))
            label.setText(DataLabelHelper.formatLabelValue(Double.valueOf(value * getLayout().getDisplayUnitFactor()), "0%", false));
        else
            label.setText(AxisScaleHelper.formatAxisValue(Double.valueOf(value * getLayout().getDisplayUnitFactor()), getLayout()));
        return label;
    }

    protected final AxisLabel addTickValue(Decimal value)
    {
        return addTickValue(Decimal.toDouble(value));
    }

    protected final void removeTickValue(AxisLabel tick)
    {
        removeLabel(tick);
    }

    // ---- scale ----

    final boolean isLogScale()
    {
        return getLayout().getAxis().isLogarithmic();
    }

    /**
     * The fixed minimum set on the axis.
     */
    final double getDataMinimum()
    {
        return getLayout().getAxis().getMinValue();
    }

    /**
     * The fixed maximum set on the axis.
     */
    final double getDataMaximum()
    {
        return getLayout().getAxis().getMaxValue();
    }

    /**
     * The low end of the scale as a value. On a logarithmic axis the scale is in log units only
     * until computeRange: the log layouts (LineChartLayout, SeriesAxisLayout) then take the first
     * and last tick's values, which their positions take the log of, so the scale holds the value.
     */
    final double getAxisMinimum()
    {
        return scaleMin;
    }

    final double getAxisMaximum()
    {
        return scaleMax;
    }

    /**
     * The low end of the scale as the scale holds it.
     */
    final double getMinValue()
    {
        return scaleMin;
    }

    final double getMaxValue()
    {
        return scaleMax;
    }

    /** The same as getMinValue. */
    final double getLowerValue()
    {
        return scaleMin;
    }

    /** The same as getMaxValue. */
    final double getUpperValue()
    {
        return scaleMax;
    }

    /** The same as getAxisMinimum. */
    final double getMinimum()
    {
        return getAxisMinimum();
    }

    /** The same as getAxisMaximum. */
    final double getMaximum()
    {
        return getAxisMaximum();
    }

    /**
     * The place of a value along the axis.
     */
    final float toScaledFloat(double value)
    {
        return valueToPosition(value);
    }
}
