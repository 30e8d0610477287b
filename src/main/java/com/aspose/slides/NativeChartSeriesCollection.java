/*
 * Groups a box-and-whisker series' data points into boxes by category label. The constructor walks
 * the points in index order and takes the category at the same index as each point's label. A
 * linear search finds an existing box with that label, or a new box is appended, and the point is
 * added to it. Size, indexing and iteration all read the same box list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The boxes of a box-and-whisker series: its data points grouped by category, one box a category
 * in the order the categories first appear. Points with no category form one box.
 */
class NativeChartSeriesCollection implements Iterable<NativeChartSeries>
{
    private final ChartSeries series;
    private final List<NativeChartSeries> boxes = new List<NativeChartSeries>();

    NativeChartSeriesCollection(ChartSeries series)
    {
        this.series = series;

        // Without a chart there are no categories, so every point gets a null label.
        IChartCategoryCollection categories = series.getChart() != null
                ? series.getChart().getChartData().getCategories()
                : null;
        for (int i = 0; i < series.getDataPoints().size(); i++)
        {
            // A point past the last category is unlabelled; with five points and three categories,
            // points 3 and 4 get null.
            String label = categories != null && i < categories.size()
                    ? ((ChartCategory) categories.get_Item(i)).getLabel()
                    : null;
            // Labels A, B, A give two boxes, with A holding points 0 and 2.
            NativeChartSeries box = find(label);
            if (box == null)
            {
                box = new NativeChartSeries(series, label);
                boxes.addItem(box);
            }
            box.addPoint((ChartDataPoint) series.getDataPoints().get_Item(i));
        }
    }

    private NativeChartSeries find(String label)
    {
        for (int i = 0; i < boxes.size(); i++)
        {
            NativeChartSeries box = boxes.get_Item(i);
            if (StringExtensions.areEqual(box.getLabelValue(), label))
            {
                return box;
            }
        }
        return null;
    }

    final ChartSeries getSeries()
    {
        return series;
    }

    final int size()
    {
        return boxes.size();
    }

    final NativeChartSeries get_Item(int index)
    {
        return boxes.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<NativeChartSeries> iterator()
    {
        return boxes.iterator();
    }

    /**
     * The value a data point of the series stands for.
     */
    final double getValueAt(IChartDataPoint point)
    {
        // Uses the same value rule as the boxes, so a point with no value reads as NaN.
        return NativeChartSeries.valueOf(point);
    }
}
