package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The series groups of a chart's data, in the order they were made. ChartSeriesCollection adds a
 * group for a series that fits none and drops a group whose last series goes.
 */
public class ChartSeriesGroupCollection implements IChartSeriesGroupCollection
{
    private final List<IChartSeriesGroup> groups = new List<IChartSeriesGroup>();

    ChartSeriesGroupCollection()
    {
    }

    final int size()
    {
        return groups.size();
    }

    final ChartSeriesGroup get_Item(int index)
    {
        return (ChartSeriesGroup) groups.get_Item(index);
    }

    final void add(ChartSeriesGroup group)
    {
        groups.addItem(group);
    }

    final void remove(ChartSeriesGroup group)
    {
        groups.removeItem(group);
    }

    @Override
    public final IGenericEnumerator<IChartSeriesGroup> iterator()
    {
        return groups.iterator();
    }
}
