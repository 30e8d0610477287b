package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Vertical value axis on a linear scale, the upright counterpart of AxisLayout2. The scale and its
 * ticks come from ValueAxisScaling; this layout sets the axis along the plot height, places the
 * tick labels beside it and widens the major unit while the labels do not fit.
 */
class CategoryAxisLayout extends ValueAxisScaling
{
    CategoryAxisLayout(AxisLayout axis)
    {
        super(axis);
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

    /**
     * Unreversed, values run up from the bottom: a scale from 0 to 100 on a length of 200 puts
     * 25 at 200 - 50 = 150.
     */
    @Override
    float valueToPosition(double value)
    {
        float offset = (float) ((value - scaleMin) / (scaleMax - scaleMin) * getLength());
        return getAxis().getAxis().isPlotOrderReversed() ? offset : getLength() - offset;
    }

    /**
     * The length of one major unit along the axis; the whole length when the scale is empty.
     */
    final float getUnitLength()
    {
        double units = (scaleMax - scaleMin) / majorUnit;
        return units > 0 ? (float) (getLength() / units) : getLength();
    }

    /**
     * The axis takes the plot height. The ticks are made and fitted, then the labels are measured
     * and the thickness is the widest label plus the label offset.
     */
    @Override
    protected void layoutPlot(LayoutPoint size)
    {
        prepareLabels();
        computeTickSpacing(size.getHeight());
        createLabels(size);
        updateTickLabelAlignment();
        SizeF labelSize = measureLabel(size);
        advanceOffset(labelSize.getWidth() + getLabelOffsetSize());
        positionLabels(labelSize);
        layoutItems(size);
    }

    /**
     * While the automatic major unit leaves more than 2 labels stacked taller than the axis, the
     * unit is doubled and the ticks are made again.
     */
    @Override
    protected void computeRange(LayoutPoint size)
    {
        float labelHeight = measureLabel(size).getHeight();
        if (getAxis().isAutoMajorUnit() && labels.size() > 2 && labelHeight * (labels.size() - 1) > size.getHeight())
        {
            int count = labels.size();
            majorUnit *= 2;
            computeTicks();
            // a doubled unit that leaves as many labels (-1, 0 and 1 of data on both sides of
            // zero) is undone: no unit leaves fewer, and doubling it on would not end
            if (labels.size() < count)
                computeRange(size);
            else
            {
                majorUnit /= 2;
                computeTicks();
            }
        }
        // The scale spans the first to the last label, as in AxisLayout2: the tick fill may add a
        // top tick past the data (25 to 30) or drop one (40), so the bounds from scaling are stale.
        if (labels.size() >= 2)
        {
            double first = TypeChecker.convert(labels.get_Item(0).getValue(), double.class);
            double last = TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class);
            scaleMin = Math.min(first, last);
            scaleMax = Math.max(first, last);
        }
    }

    /**
     * Centres each label on its tick, beside the axis on the side the alignment gives.
     */
    @Override
    protected void positionItems(LayoutPoint size)
    {
        for (int i = 0; i < labels.size(); i++)
        {
            AxisLabel label = labels.get_Item(i);
            float position = valueToPosition(TypeChecker.convert(label.getValue(), double.class)) - label.getThickness() / 2;
            label.setAxisPosition(getTickLabelAlignment() == 1 ? getAxisSize() - getLabelOffsetSize() - label.getAxisExtent() : getLabelOffsetSize());
            label.setOffset(position);
        }
        for (ChartElement item : getChartElements())
        {
            item.arrangeContent();
        }
    }

    /**
     * labelExtent keeps the largest overhang of a visible label below 0 and tickSpacing the
     * largest past the far end.
     */
    @Override
    protected void layoutItems(LayoutPoint size)
    {
        tickSpacing = 0f;
        labelExtent = 0f;
        for (int i = 0; i < labels.size(); i++)
        {
            AxisLabel label = labels.get_Item(i);
            if (label.isVisible())
            {
                float offset = valueToPosition(TypeChecker.convert(label.getValue(), double.class));
                float firstHalf = offset - label.getThickness() / 2;
                if (firstHalf < 0 && -firstHalf > labelExtent)
                {
                    labelExtent = -firstHalf;
                }
                float secondHalf = offset + label.getThickness() / 2;
                if (secondHalf > getLength() && secondHalf - getLength() > tickSpacing)
                {
                    tickSpacing = secondHalf - getLength();
                }
            }
        }
    }
}
