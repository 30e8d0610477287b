/*
 * Lays out an axis whose labels hold integer values counted in units of the axis' base unit scale.
 * Each position comes from the number of units between a value and the axis minimum, divided by
 * the tick interval. layoutPlot runs the pass in order: it syncs the automatic units, lets
 * adjustScale choose major and minor units so the labels fit, and lays out the ticks. It then
 * reserves label width, after which positionLabels and layoutItems place the labels and record how
 * far they overhang the axis ends.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;

class ValueAxisLayout extends AxisTickLayout
{
    ValueAxisLayout(AxisLayout axis)
    {
        super(axis);
    }

    /**
     * Chooses units when they are automatic. If a label is taller than the per-unit slot, the
     * major unit becomes the number of units per fitting label, rounded up; otherwise both units
     * become 1 at the base scale.
     */
    private void adjustScale(LayoutPoint availableSize)
    {
        LayoutPoint scale = offsetLayout(availableSize, getTickInterval(getAxis().getAxis().getBaseUnitScale()));
        LayoutPoint point = new LayoutPoint(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight());
        float labelHeight;
        if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0)
        {
            labelHeight = measureLabel2(point);
        }
        else
        {
            labelHeight = measureLabel(point).getHeight();
        }
        if (getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
        {
            if (labelHeight > scale.getHeight())
            {
                int interval = getTickInterval(getAxis().getAxis().getBaseUnitScale());
                // The fit count is at least 1. For example, 30 units over a height of 300 with
                // labels 20 high fit 15 labels, giving a unit of 2; 31 units give 3.
                int size = Math.max(1, TypeChecker.toInt((availableSize.getHeight() / labelHeight), 13));
                int reminder = interval % size;
                int value = interval / size;
                assignUnits(reminder != 0 ? value + 1 : value);
            }
            else
            {
                getAxis().setMajorUnit(1);
                getAxis().setMinorUnit(1);
                getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
            }
        }
        else if (!getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
        {
            // With a fixed major unit and an automatic minor unit, the minor unit is half the
            // major converted to int, or 1 when that is 0; a major unit of 4 gives 2. The minor
            // scale follows the major scale.
            getAxis().setMinorUnit(TypeChecker.toInt(Double.valueOf(getAxis().getMajorUnit() / 2), 14) != 0 ? TypeChecker.toInt(Double.valueOf(getAxis().getMajorUnit() / 2), 14) : 1);
            getAxis().setMinorUnitScale(getAxis().getMajorUnitScale());
        }
    }

    @Override
    public SizeF measureLabelSize()
    {
        return getAdjustedLabelLocation();
    }

    @Override
    protected void layoutLabels()
    {
        updateAlignmentForCross();
    }

    @Override
    float valueToPosition(double value)
    {
        // Divides the units between value and the minimum by the tick interval. With an interval
        // of 10 and a length of 200, a value 3 units away maps to 60 when reversed and to 140
        // otherwise.
        int minValue = TypeChecker.toInt(getAxis().getMinValue(), 14);
        int maxValue = getTickInterval(getAxis().getAxis().getBaseUnitScale());
        if (!getAxis().getAxis().isPlotOrderReversed())
        {
            return getAvailableLength() - (float) DateAxisHelper.getUnitsBetween(getAxis().getAxis().getBaseUnitScale(), TypeChecker.toInt(value, 14), minValue, false) / maxValue * getAvailableLength();
        }
        else
        {
            return (float) DateAxisHelper.getUnitsBetween(getAxis().getAxis().getBaseUnitScale(), TypeChecker.toInt(value, 14), minValue, false) / maxValue * getAvailableLength();
        }
    }

    @Override
    protected LayoutPoint offsetLayout(LayoutPoint availableSize, int count)
    {
        // Gives one slot per count along the height, and half the width less the label gap across
        // it.
        float height = availableSize.getHeight() / count;
        float maxLabelWidth = availableSize.getWidth() * 0.5F - getLabelOffsetSize();
        float width = maxLabelWidth;
        return new LayoutPoint(width, height);
    }

    @Override
    protected void layoutPlot(LayoutPoint size)
    {
        prepareLabels();
        updateAxisBounds(size);
        updateTickLabelAlignment();
        syncAutoUnits();
        adjustScale(size);
        layoutTicks(size);
        SizeF offset = measureLabel(size);
        SizeF layoutSize = offset.getSize();
        advanceOffset(layoutSize.getWidth() + getLabelOffsetSize());
        computeTickSpacing(size.getHeight());
        positionLabels(layoutSize.getSize());
        layoutItems(size);
    }

    /**
     * Length of one base unit: 200 over an interval of 10 gives 20.
     */
    final float getUnitWidth()
    {
        int maxValue = getTickInterval(getAxis().getAxis().getBaseUnitScale());
        return getAvailableLength() / maxValue;
    }

    @Override
    protected void positionItems(LayoutPoint availableSize)
    {
        double unitWidth = getUnitWidth();
        float labelhalfHeight = getAxis().getLabelTextBounds().getBounds() / 2;
        // Each label's value must be an Integer, or the casts below throw.
        for (int i = 0; i < labels.size(); i++)
        {
            AxisLabel label = labels.get_Item(i);
            // valueToPosition measures an unreversed axis from its far end; the label is placed
            // from the axis' start, and from its far end when reversed (below)
            float offset = getAxis().getAxis().isPlotOrderReversed()
                    ? valueToPosition(((Integer) label.getValue()).intValue())
                    : getAvailableLength() - valueToPosition(((Integer) label.getValue()).intValue());
            // Between categories, or when the chart has a data table, labels move half a unit to
            // sit in the middle of their unit.
            if (getAxis().isBetweenCategories() || getAxis().getChartContext().getChart().hasDataTable())
            {
                offset += (float) (unitWidth / 2);
            }
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                offset = getAvailableLength() - offset;
            }
            if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0)
            {
                offset += label.getThickness() / 2;
            }
            else
            {
                if (getAxis().getRotation() > 0)
                {
                    offset = offset + labelhalfHeight;
                }
                else
                {
                    offset = (offset - labelhalfHeight) + label.getThickness();
                }
            }
            // Alignment 1 puts the label's far edge the gap short of the axis size; otherwise the
            // label starts at the gap. The stored offset is measured from the far end.
            label.setAxisPosition(getTickLabelAlignment() == 1 ? getAxisSize() - getLabelOffsetSize() - label.getAxisExtent() : getLabelOffsetSize());
            label.setOffset(getAvailableLength() - offset);
        }

        for (ChartElement item : getChartElements())
        {
            item.arrangeContent();
        }
    }

    @Override
    protected void layoutItems(LayoutPoint availableSize)
    {
        float labelHeight = getAxis().getLabelTextBounds().getBounds() / 2;
        // Without between-category placement, or with no rotation, both overhangs are half the
        // label text bounds.
        if (!getAxis().isBetweenCategories() || getAxis().getRotation() == 0)
        {
            labelExtent = labelHeight;
            tickSpacing = labelHeight;
            return;
        }
        float areaHeight = getUnitWidth();
        for (int i = 0; i < labels.size(); i++)
        {
            AxisLabel point = labels.get_Item(i);
            float height = point.getThickness();
            if (point.isVisible())
            {
                // Labels are centered in their unit, counted up from the bottom: with units of 20
                // and a height of 200, label 0 centers at 190.
                float offset = areaHeight / 2 + i * areaHeight;
                offset = availableSize.getHeight() - offset;
                // Positive rotations record only an overhang past the end, in tickSpacing;
                // negative ones record only an overhang before the start, in labelExtent.
                if (getAxis().getRotation() > 0)
                {
                    float position = offset - labelHeight + height;
                    if (position > getAvailableLength() && position - getAvailableLength() > tickSpacing)
                    {
                        tickSpacing = position - getAvailableLength();
                    }
                }
                else
                {
                    float offset1 = offset + labelHeight - height;
                    if (offset1 < 0)
                    {
                        if ((offset1 * -1) > labelExtent)
                        {
                            labelExtent = offset1 * -1;
                        }
                    }
                }
            }
        }
    }

}
