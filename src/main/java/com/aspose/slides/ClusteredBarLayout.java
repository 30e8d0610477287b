/*
 * Lays out a category axis along the height, plus columns of grouped category labels beside the
 * tick labels. layoutPlot fits the tick label spacing through fitLayout, which truncates labels or
 * widens the spacing until they fit. It then reserves room, positions the labels and builds one
 * label list per category level in createClusters. positionItems places the tick labels along the
 * axis and then calls arrangeClusters, which steps each level's column further from the axis. draw
 * repeats that stepping to draw a divider after every grouped label, clipped to the plot bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ClusteredBarLayout extends AxisCategoryElementBase
{
    ClusteredBarLayout(AxisLayout axis)
    {
        super(axis);
    }

    /**
     * Places the grouped labels level by level. offset is the current column's distance from the
     * origin; it starts at 0 or at the axis size, depending on alignment, and moves by the widest
     * label plus the label gap after each level.
     */
    private void arrangeClusters()
    {
        if (getCategoryGroups().size() == 0)
        {
            return;
        }
        // A label spans spacingFactor slots. For example, a length of 300 over 6 tick labels gives
        // 50 per slot, so a first label with factor 2 spans 100 and centers at 50.
        float slotWidth = getAvailableLength() / labels.size();

        float offset;
        if (this.getTickLabelAlignment() == 1)
        {
            offset = 0;
        }
        else
        {
            offset = getAxisSize();
        }
        Iterator<List<AxisLabel>> iterator = this.getCategoryGroups().iterator();
        try
        {
            while (iterator.hasNext())
            {
                List<AxisLabel> categoryLevel = iterator.next();
                float maxLabelWidth = 0;
                for (int i = 0; i < categoryLevel.size(); i++)
                {
                    maxLabelWidth = com.aspose.slides.ms.System.MathUtil.max(categoryLevel.get_Item(i).getAxisExtent(), maxLabelWidth);
                }
                float currentOffset = 0;
                for (int i = 0; i < categoryLevel.size(); i++)
                {
                    AxisLabel label = categoryLevel.get_Item(i);
                    float width = label.getSpacingFactor() * slotWidth;
                    float centerOffset = width / 2 + currentOffset;
                    currentOffset += width;
                    label.setOffset(centerOffset - label.getThickness() / 2);
                    // For alignment 1, every label's far edge lines up at offset plus the column
                    // width; otherwise labels end at offset.
                    label.setAxisPosition(getTickLabelAlignment() == 1 ? offset + maxLabelWidth - label.getAxisExtent() : offset - label.getAxisExtent());
                }
                if (getTickLabelAlignment() == 1)
                {
                    offset = offset + maxLabelWidth + getLabelOffsetSize();
                }
                else
                {
                    offset = offset - maxLabelWidth - getLabelOffsetSize();
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Rebuilds one label list per level of the chart's primary groups, and leaves none when there
     * are no groups.
     */
    private void createClusters(LayoutPoint availableSize)
    {
        getCategoryGroups().clear();
		if (getAxis().getChartContext().getPrimaryGroups() == null)
		{
			return;
		}
        for (int level = 0; level < getAxis().getChartContext().getPrimaryGroups().length; level++)
        {
            List<AxisLabel> categoryGroup = new List<AxisLabel>();
            getCategoryGroups().addItem(categoryGroup);
            // Labels of a level share the height equally: a height of 300 over 6 groups measures
            // each label in a 300 by 50 box.
            LayoutPoint point = new LayoutPoint(availableSize.getWidth(), availableSize.getHeight() / getAxis().getChartContext().getPrimaryGroups()[level].size());
            float maxWidth = 0;
            for (int i = 0; i < getAxis().getChartContext().getPrimaryGroups()[level].size(); i++)
            {
                AxisLabel label = new AxisLabel(getAxis().getChartContext().getPrimaryGroups()[level].get_Item(i).getValue(), this);
                label.setRotationAngle(90);
                label.setSkipCount(AxisScaleHelper.getCategoryWeight(getAxis().getChartContext().getPrimaryGroups()[level].get_Item(i)));
                registerLabel(label);
                categoryGroup.addItem(label);
                SizeF size = label.measureText(point).getSize();
                if (label.measureText(point).getWidth() > maxWidth)
                {
                    maxWidth = size.getWidth();
                }
                label.setPosition(new LayoutPoint(size.getWidth(), size.getHeight()));
            }
            if (!getAxis().getAxis().isPlotOrderReversed())
            {
                categoryGroup.reverse();
            }
            // Reserves the axis size, the label gap and the level's widest label for each level.
            advanceOffset(getAxisSize() + getLabelOffsetSize() + maxWidth);
        }

    }

    /**
     * Shortens each label to what fits the box and flags it truncated; only a comparison result of
     * -1 counts as shorter. Returns whether any label changed, which tells fitLayout to measure
     * again.
     */
    private boolean adjustLabels(LayoutPoint availableSize)
	{
		boolean isLabelsTruncated = false;
        Iterator<AxisLabel> iterator = labels.iterator();
        try
        {
            while (iterator.hasNext())
            {
                AxisLabel label = iterator.next();
                String text = label.getTruncatedText(availableSize);
                if (com.aspose.slides.ms.System.StringUtil.compare(text, label.getText()) == -1)
                {
                    label.setText(text);
                    label.setTruncated(true);
				    isLabelsTruncated = true;
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        return isLabelsTruncated;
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
    protected LayoutPoint computeOffset(LayoutPoint size)
    {
        int labelsCount = countEmptyCategories();
        // For a 200 by 300 size, a gap of 5 and 6 counted categories, the box is 97 by 50 when the
        // plot area location is auto-calculated and 195 by 50 otherwise. With no counted
        // categories the full height stays.
        float maxLabelWidth = size.getWidth() * 0.51F - getLabelOffsetSize();
        float height = size.getHeight();
        float width = (!(TypeChecker.castTo(getAxis().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()))
                ? size.getWidth() - getLabelOffsetSize() : maxLabelWidth;
        if (labelsCount > 0)
        {
            height = size.getHeight() / labelsCount;
        }
        return new LayoutPoint(width, height);
    }

    @Override
    float valueToPosition(double value)
    {
        // Categories spread over step - 1 gaps. With a step of 5 and a length of 400, value 2 maps
        // to 100 when reversed and to 300 otherwise, so value 1 of an unreversed axis sits at the
        // far end.
        float  position;
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            position = (float) ((value - 1) / (getCategoryStep() - 1) * getAvailableLength());
        }
        else
        {
            position = (float) ((getCategoryStep() - value) / (getCategoryStep() - 1) * getAvailableLength());
        }
        return position;
    }

    @Override
    protected void layoutPlot(LayoutPoint size)
    {
        // Automatic spacing restarts at 1 on each pass because fitLayout only ever raises it.
        if (getAxis().isAutomaticTickLabelSpacing())
        {
            getAxis().setTickLabelSpacing(1);
        }
        prepareLabels();
		// A height of 1 or less ends the pass once the labels are prepared.
		if (size.getHeight() <= 1)
		{
			return;
		}
        computeTickSpacing(size.getHeight());
        buildCategories(size);
        updateTickLabelAlignment();
        SizeF offset = fitLayout(size);
        SizeF labelSize = offset.getSize();
        hideSkippedLabels();
        advanceOffset(labelSize.getWidth() + getLabelOffsetSize());
        positionLabels(labelSize.getSize());
        layoutItems(size);
        // Grouped labels are built only when the first series' group is not an extended chart
        // type, so dataSeries must hold at least one series.
        if (!ChartTypeCharacterizer.isExtendedChartType(dataSeries.get_Item(0).getSeriesGroup().getType()))
        {
            createClusters(size);
        }
    }

    /**
     * Returns an empty size for a hidden axis or for tick label position 3. Overlap is handled
     * only for automatic spacing without rotation; otherwise labels are measured against the whole
     * size.
     */
    protected final SizeF fitLayout(LayoutPoint availableSize)
    {
        if (!getAxis().getAxis().isVisible() || getAxis().getAxis().getTickLabelPosition() == 3)
        {
            return new SizeF(0, 0);
        }
		LayoutPoint point = computeOffset(availableSize);
		SizeF layoutSize = measureLabel(point).getSize();
		if (!getAxis().isAutomaticTickLabelSpacing())
        {
            return measureLabel(availableSize);
        }
        if (getAxis().getRotation() != 0)
        {
            return measureLabel(availableSize);
        }

		// Labels overlap: first try truncating them, then widen the tick label spacing
		if (layoutSize.getHeight() - 2 > point.getHeight())
        {
			// The check allows 2 units: with a box height of 50, a measured 52 passes and 53
			// overlaps. Spacing rises only when no label could be shortened and there is more than
			// one category, and each retry measures afresh.
			if (adjustLabels(point))
			{
				return fitLayout(availableSize);
			}
			else if (getCategoryCount() > 1)
            {
                getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
                return fitLayout(availableSize);
            }

        }
		return layoutSize;

	}

    @Override
    protected void draw()
    {
        super.draw();
        // The clip is flushed in the finally block, so it is also flushed on the early return when
        // there are no groups.
        RectangleF bounds = new RectangleF(getPlotBounds().getX(), getPlotBounds().getY(), getPlotBounds().getWidth(), getPlotBounds().getHeight());
        ClipTransformer clipContext = new ClipTransformer(getAxis().getChartContext());
        clipContext.mergeState(bounds.toClipRectangle());
        try
        {
            if (getCategoryGroups().size() == 0)
            {
                return;
            }
            float slotWidth = getAvailableLength() / labels.size();
            float offset;
            if (this.getTickLabelAlignment() == 1)
            {
                offset = 0;
            }
            else
            {
                offset = getAxisSize();
            }
            getAxis().drawAxisLine(getOriginX(), getOriginY(), getOriginX() + getAxisSize(), getOriginY());
            Iterator<List<AxisLabel>> iterator = this.getCategoryGroups().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    List<AxisLabel> categoryLevel = iterator.next();
                    // Dividers start at the origin and advance by each label's span, using the
                    // same slot width and factors as arrangeClusters, so one line falls at the far
                    // edge of every grouped label. The offset also steps outward as it does there.
                    float currentOffset = getOriginY();
                    float maxLabelWidth = 0;
                    for (int i = 0; i < categoryLevel.size(); i++)
                    {
                        maxLabelWidth = com.aspose.slides.ms.System.MathUtil.max(categoryLevel.get_Item(i).getAxisExtent(), maxLabelWidth);
                    }
                    for (int i = 0; i < categoryLevel.size(); i++)
                    {
                        AxisLabel label = categoryLevel.get_Item(i);
                        currentOffset += label.getSpacingFactor() * slotWidth;

                        // For alignment 1 a line runs from the level's column to the axis size;
                        // otherwise it runs from the origin to the column.
                        getAxis().drawAxisLine(getTickLabelAlignment() == 1 ? getOriginX() + offset : getOriginX(), currentOffset, getTickLabelAlignment() == 1 ? getOriginX() + getAxisSize() : getOriginX() + offset, currentOffset);
                    }
                    if (getTickLabelAlignment() == 1)
                    {
                        offset = offset + maxLabelWidth + getLabelOffsetSize();
                    }
                    else
                    {
                        offset = offset - maxLabelWidth - getLabelOffsetSize();
                    }
                }
            }
            finally
            {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        finally
        {
            clipContext.flush();
        }
    }

    @Override
    protected void positionItems(LayoutPoint availableSize)
    {
        float labelhalfHeight = getAxis().getLabelTextBounds().getBounds() / 2;

        int shift;
        // When plot order is reversed or the first series' group type is 80, the labels are
        // reversed in place and placement starts at spacing - 1. With a spacing of 3, indexes 2, 5
        // and 8 are placed in that case, and 0, 3 and 6 otherwise; labels in between are not moved
        // here.
        if ((getAxis().getAxis().isPlotOrderReversed()) || (dataSeries.get_Item(0).getSeriesGroup().getType() == 80))
        {
            shift = getAxis().getTickLabelSpacing() - 1;
            labels.reverse();
        }
        else
        {
            shift = 0;
        }

        for (int i = shift; i < labels.size(); i += getAxis().getTickLabelSpacing())
        {
            AxisLabel label = labels.get_Item(i);
            float position;

            if (getAxis().isBetweenCategories())
            {
                // Between categories a label sits mid-slot, so with a slot of 80, label 2 lands at
                // 200 instead of 160.
                position = getSlotSize() * i + getSlotSize() / 2;
            }
            else
            {
                position = getSlotSize() * i;
            }

            float offset;
            // Multiples of 90, including 0, center the label. Positive rotations add half the text
            // bounds; negative ones subtract it and add the thickness.
            if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0)
            {
                offset = label.getThickness() / 2 + position;
            }
            else
            {
                if (getAxis().getRotation() > 0)
                {
                    offset = position + labelhalfHeight;
                }
                else
                {
                    offset = (position - labelhalfHeight) + label.getThickness();
                }
            }

            // The offset is taken from the far end, so index 0 lands there. Alignment 1 puts the
            // label's far edge the gap short of the axis size; otherwise the label starts at the
            // gap.
            label.setOffset(getAvailableLength() - offset);
            label.setAxisPosition(getTickLabelAlignment() == 1 ? getAxisSize() - getLabelOffsetSize() - label.getAxisExtent() : getLabelOffsetSize());
        }

        arrangeClusters();
        for (ChartElement item : getChartElements())
        {
            item.arrangeContent();
        }
    }

    /**
     * Between categories, N labels share N slots; otherwise they share N - 1 gaps, and at least
     * one. For example, a length of 400 with 5 labels gives 80 or 100.
     */
    final float getSlotSize()
    {
        if (getAxis().isBetweenCategories())
        {
            return getAvailableLength() / labels.size();
        }
        else
        {
            return getAvailableLength() / com.aspose.slides.ms.System.MathUtil.max(labels.size() - 1, 1);
        }
    }

    @Override
    protected void layoutItems(LayoutPoint availableSize)
    {
        // No overhang past either axis end is reserved, unlike in LineChartLayout and
        // ValueAxisLayout.
        labelExtent = 0F;
        tickSpacing = 0F;
    }
}
