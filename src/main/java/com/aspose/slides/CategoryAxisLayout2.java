/*
 * Builds and sizes the tick labels of a category axis. buildCategories fills the inherited labels
 * list in one of three ways: from the points of the first series (chart type 76), from the chart's
 * distinct category names, or through the base class. calculateTickLabelsLayout measures those
 * labels against the per-category slot from computeOffset and escalates until they fit. It tries
 * flat labels first, then two staggered rows, then rotations of 30 and 60 degrees, then 90
 * degrees, and at other rotations a wider tick label spacing. Along the way it changes the axis
 * rotation, the tick label spacing and staggerLabels, so its result depends on the state left by
 * earlier calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntFormatter;

import java.util.Iterator;

class CategoryAxisLayout2 extends ChartAxisLabelLayout {
    CategoryAxisLayout2(AxisLayout axis)
    {
        super ( axis);
    }

    @Override
    protected LayoutPoint computeOffset(LayoutPoint plotSize)
    {
        // Width of one category slot, with the plot width shared equally among labels: a plot 400
        // wide with 10 labels gives 40 per label.
        float join = plotSize.getWidth() / labels.size();

        // Height left for labels once the label offset is taken off the plot height;
        // calculateTickLabelsLayout compares rotated label heights against it.
        float tickLabelOffset = plotSize.getHeight() - getLabelOffsetSize();

        return new LayoutPoint(join, tickLabelOffset);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void buildCategories(LayoutPoint plotSize)
    {
        // Cleared first so that rebuilding the axis replaces earlier labels instead of appending
        // to them.
        labels.clear();

        // chart type 76: labels are taken from the points of the first series
        if (getAxis().getChartContext().getChart().getChartData().getSeries().get_Item(0).getType() == 76)
        {
            Iterator iterator = ((ChartSeries)getAxis().getChartContext().getChart().getChartData().getSeries().get_Item(0)).getNativePoints().iterator();
            try
            {
                while (iterator.hasNext())
                    addLabel(((NativeChartSeries) iterator.next()).getLabelValue());
            }
            finally
            {
                // Iterators that implement IDisposable are released even when adding a label
                // throws.
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            // Returns here so category names are not added on top of the point labels.
            return;
        }

        IChartCategoryCollection categories = getAxis().getChartContext().getChart().getChartData().getCategories();
        if (categories.size() > 0)
        {
            List<String> array = new List<String>();

            Iterator iterator = categories.iterator();
            // One-based position used as the label when a category has no raw value; it advances
            // for every category, duplicates included, so a nameless third category is labelled 3.
            int index = 1;
            try
            {
                while (iterator.hasNext())
                {
                    ChartCategory c = (ChartCategory) iterator.next();
                    String categoryName = c.getRawValue() != null ? c.getRawValue().toString() : IntFormatter.format(index);
                    // Only the first occurrence of a name becomes a label, so repeated category
                    // names produce a single tick label.
                    if (!array.containsItem(categoryName))
                    {
                        array.addItem(categoryName);
                        addLabel(categoryName);
                    }
                    index++;
                }
            }
            finally
            {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }
        else
        {
            // With no categories, label generation falls back to the base layout.
            super.buildCategories(plotSize);
        }
    }


    @Override
    protected SizeF calculateTickLabelsLayout(final LayoutPoint plotSize)
    {
        LayoutPoint labelRect = computeOffset(plotSize);

        LayoutPoint dimension = new LayoutPoint(
                getAxis().getChartContext().getChartWidth(),
                getAxis().getChartContext().getChartHeight());
        // Fixed 1000 by 1000 limit used for the measurements that decide rotation and staggering.
        LayoutPoint limitRect = new LayoutPoint(1000, 1000);
        // Measured once with the current rotation and stagger settings; the branches below compare
        // this width against the slot width.
        SizeF measuredSize = measureLabel(limitRect).cloneSize();
        SizeF resultRect = new SizeF();

        if (getAxis().getRotation() != 0) // if Rotation!=0 lets find most suitable configuration
        {
            if (getAxis().getRotation() == 30)
            {
                // Example: a label 100 wide in a slot 40 wide gives 65 against 60, so the axis
                // moves to 60 degrees and the whole layout is redone.
                if (measuredSize.getWidth() * 0.65 > labelRect.getWidth() * 1.5f) // the row does not fit at 30 degrees, try 60 degrees
                {
                    getAxis().setRotation(60);
                    return calculateTickLabelsLayout(plotSize);
                }

                limitRect = new LayoutPoint(1000, 1000);
                measureLabel(limitRect).cloneTo(resultRect);
            }
            else if (getAxis().getRotation() == 60)
            {
                // Beyond 1.71 times the slot width the axis switches to 90 degrees, but unlike the
                // 30 degree case it does not recurse; the result is measured in this same call.
                if (measuredSize.getWidth() > labelRect.getWidth() * 1.71f)
                    getAxis().setRotation(90);
                limitRect = new LayoutPoint(1000, 1000);
                measureLabel(limitRect).cloneTo(resultRect);
            }
            else
            {
                // At 90 degrees or any other rotation, the remaining remedy is to skip labels by
                // raising the tick label spacing; the label count bounds that spacing, which ends
                // the recursion.
                if (measuredSize.getWidth() > labelRect.getWidth() * 2.000f
                        && getAxis().getTickLabelSpacing() + 1 < labels.size())
                {
                    getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
                    return calculateTickLabelsLayout(plotSize);
                }
                else
                    measureLabel(dimension).cloneTo(resultRect);
            }
        }
        else
        {
            if (staggerLabels)
            {
                // Staggering lets a label use more than its own slot; once 0.73 of its width still
                // exceeds the slot, staggering is dropped and a 30 degree rotation is tried
                // instead.
                if (measuredSize.getWidth() * 0.73f > labelRect.getWidth())
                {
                    staggerLabels = false;
                    getAxis().setRotation(30);
                    return calculateTickLabelsLayout(plotSize);
                }
                else
                {
                    // Two staggered rows double the height needed below the axis.
                    resultRect = new SizeF(measuredSize.getWidth(), measuredSize.getHeight() * 2);
                }
            }
            else if (measuredSize.getWidth() > labelRect.getWidth())
            {
                // First remedy for labels wider than their slot: retry with the labels laid out in
                // two staggered rows.
                staggerLabels = true;
                return calculateTickLabelsLayout(plotSize);
            }
            else
                measuredSize.cloneTo(resultRect);
        }

        // Rotated labels taller than the space left below the plot have their text trimmed to
        // labelRect and are then measured again against the full chart size.
        if (getAxis().getRotation() != 0 && resultRect.getHeight() > labelRect.getHeight())
        {
            Iterator iterator = labels.iterator();
            try
            {
                while (iterator.hasNext())
                    trimLabelText((AxisLabel) iterator.next(), labelRect);
            }
            finally
            {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }

            measureLabel(dimension).cloneTo(resultRect);
        }

        return resultRect;
    }

}
