/*
 * Maps numeric label values onto an axis running along the height, applying the axis' log
 * transform to the bounds and to label values. layoutPlot prepares and orders the labels, reserves
 * their width and hands them to positionItems, which uses the axis' min and max values.
 * computeRange raises the major unit until the labels fit and records scaleMin and scaleMax, which
 * valueToPosition and layoutItems use.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;

class LineChartLayout extends AxisTickCalculator
{
    LineChartLayout(AxisLayout axis)
    {
        super(axis);

    }

    @Override
    public SizeF measureLabelSize()
    {
        return getAdjustedLabelLocation();
    }

    @Override
    protected void computeRange(LayoutPoint size)
    {
        // Applies with an automatic major unit, more than two labels and stacked label heights
        // beyond the span: for example, 11 labels of height 20 need 200 against a span of 150. The
        // major unit then grows by one, the ticks are recomputed and the check repeats.
        float sizeOfAxisLineSpan = size.getHeight();
        float measureHeight = measureLabel(size).getHeight();
        float sizeOfNavigableArea = measureHeight * (labels.size() - 1);
        if (getAxis().isAutoMajorUnit() && labels.size() > 2 && sizeOfNavigableArea > sizeOfAxisLineSpan)
        {
            majorUnit += 1;
            computeTicks();
            computeRange(size);
        }
        // With fewer than two labels, the bounds and the minor unit stay unchanged.
        if (labels.size() < 2)
        {
            return;
        }
        scaleMin = TypeChecker.convert(labels.get_Item(0).getValue(), double.class);
        scaleMax = TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class);
        if (getAxis().isAutoMinorUnit())
        {
            // An automatic minor unit is a tenth of the major unit, so a major unit of 5 gives
            // 0.5.
            getAxis().setMinorUnit(getAxis().isAutoMajorUnit() ? majorUnit / 10 : getAxis().getMajorUnit() / 10);
        }

    }

    @Override
    protected void layoutLabels()
    {
        updateAlignmentForCross();
    }

    @Override
    float valueToPosition(double value)
    {
        float result;
        double max = getAxis().toLogValue(scaleMax);
        double min = getAxis().toLogValue(scaleMin);
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            result = (float) ((value - min) / (max - min) * getAvailableLength());
        }
        else
        {
            result = getAvailableLength() -(float) ((value - min)/(max - min) * getAvailableLength());
        }
        return result;
    }

    @Override
    protected void layoutPlot(LayoutPoint size)
    {
        prepareLabels();
        // The vertical value axis sets its tick label alignment, as ValueAxisLayout/ValueAxisLayout2 do.
        updateTickLabelAlignment();
        layoutAxisPoints(size);
        if(getAxis().getAxis().isPlotOrderReversed())
        {
            labels.reverse();
        }
        SizeF layoutSize = measureLabel(size).getSize();
        advanceOffset(layoutSize.getWidth() + getLabelOffsetSize());
        computeTickSpacing(size.getHeight());
        positionLabels(layoutSize.getSize());
        layoutItems(size);
    }

    @Override
    protected void positionItems(LayoutPoint size)
    {
        // The maximum sits at 0 unless plot order is reversed; half the label thickness is
        // subtracted to center the label.
        double max = getAxis().toLogValue(getMaxValue());
        double min = getAxis().toLogValue(getMinValue());
        for (int i = 0; i < labels.size(); i++)
        {
            AxisLabel label = labels.get_Item(i);
            double curr = getAxis().toLogValue(TypeChecker.convert(label.getValue(), double.class));
            float position;
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                position = getAvailableLength() - (float) ((max - curr) / (max - min) * getAvailableLength());
            }
            else
            {
                position = (float) ((max - curr) / (max - min) * getAvailableLength());
            }
            position -= label.getThickness() / 2;
            label.setAxisPosition(getTickLabelAlignment() == 1 ? getAxisSize() - getLabelOffsetSize() - label.getAxisExtent() : getLabelOffsetSize());
            label.setOffset(position);
        }
        for (ChartElement item : getChartElements())
		{
			item.arrangeContent();
		}
    }

    @Override
    protected void layoutItems(LayoutPoint size)
    {
        // Records the largest overhang of a visible label before the start in labelExtent and past
        // the end in tickSpacing, only ever raising them. For example, a label 20 thick at offset
        // 0 overhangs by 10.
        double max = getAxis().toLogValue(scaleMax);
        double min = getAxis().toLogValue(scaleMin);
        for (int i = 0; i < labels.size(); i++)
        {
            if(labels.get_Item(i).isVisible())
            {
                double curr = getAxis().toLogValue(TypeChecker.convert((labels.get_Item(i).getValue()), double.class));

                double labelWidth = labels.get_Item(i).getThickness();
                float offset;
                if (getAxis().getAxis().isPlotOrderReversed())
                {
                    offset = getAvailableLength() -(float) ((max - curr) / (max - min) * getAvailableLength());
                }
                else
                {
                    offset = (float)((max - curr) / (max - min) * getAvailableLength());
                }
                double firstHalf = offset - labelWidth / 2;
                if(firstHalf < 0 && -1 * firstHalf > labelExtent)
                {
                    labelExtent = (float)firstHalf * -1;
                }
                double secondHalf = offset + labelWidth / 2;
                if(secondHalf > getAvailableLength() && (secondHalf - getAvailableLength()) > tickSpacing)
                {
                    tickSpacing = (float)(secondHalf - getAvailableLength());
                }
            }
        }
    }
}
