package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The series of a chart's data, in order. Each series stands in a series group: a new series joins
 * the group of its group type on the primary axes, or starts one.
 */
public class ChartSeriesCollection implements IChartSeriesCollection, IParentComponent
{
    private final ChartData chartData;
    private final ChartSeriesGroupCollection seriesGroups;
    private final List<IChartSeries> series = new List<IChartSeries>();

    ChartSeriesCollection(ChartData chartData, ChartSeriesGroupCollection seriesGroups)
    {
        this.chartData = chartData;
        this.seriesGroups = seriesGroups;
    }

    final ChartData getChartData()
    {
        return chartData;
    }

    @Override
    public final int size()
    {
        return series.size();
    }

    @Override
    public final IChartSeries get_Item(int index)
    {
        return series.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IChartSeries> iterator()
    {
        return series.iterator();
    }

    /**
     * Adds a series of the given type on the primary axes. It joins the first group of its group
     * type there, unless it must start a group of its own (a series that the loader reads as a
     * group by itself).
     */
    final IChartSeries addSeries(int type, boolean newGroup)
    {
        return addSeries(type, newGroup, false);
    }

    /**
     * Adds a series of the given type on the secondary axes: it joins the first group of its group
     * type there, or starts one.
     */
    final IChartSeries addSecondarySeries(int type)
    {
        return addSeries(type, false, true);
    }

    /**
     * Adds a series of the given type on the primary or the secondary axes: it joins the first
     * group of its group type there, unless it must start a group of its own.
     */
    private IChartSeries addSeries(int type, boolean newGroup, boolean secondary)
    {
        int groupType = ChartTypeCharacterizer.normalizeType(type);
        ChartSeriesGroup group = null;
        if (!newGroup)
        {
            for (int i = 0; i < seriesGroups.size(); i++)
            {
                ChartSeriesGroup candidate = seriesGroups.get_Item(i);
                if (candidate.getType() == groupType && candidate.getPlotOnSecondAxis() == secondary)
                {
                    group = candidate;
                    break;
                }
            }
        }

        if (group == null)
        {
            group = new ChartSeriesGroup(this, groupType, secondary);
            seriesGroups.add(group);
        }

        return addSeriesToGroup(type, group, newGroup);
    }

    /**
     * Adds a series of the given type to a group; its index is the next free one.
     */
    final IChartSeries addSeriesToGroup(int type, ChartSeriesGroup group, boolean newGroup)
    {
        ChartSeries item = new ChartSeries(this, group, type);
        item.setIndex(nextIndex());
        series.addItem(item);
        group.getSeries().addItem(item);
        return item;
    }

    /**
     * One more than the highest series index, 0 for the first series.
     */
    private long nextIndex()
    {
        long next = 0;
        for (int i = 0; i < series.size(); i++)
        {
            long index = ((ChartSeries) series.get_Item(i)).getIndex();
            if (index >= next)
            {
                next = index + 1;
            }
        }
        return next;
    }

    /**
     * Removes the series at the index from the collection and its group; a group left without
     * series goes too.
     */
    final void removeAt(int index)
    {
        ChartSeries item = (ChartSeries) series.get_Item(index);
        series.removeAt(index);
        ChartSeriesGroup group = (ChartSeriesGroup) item.getParentSeriesGroup();
        if (group != null)
        {
            group.getSeries().removeItem(item);
            if (group.getSeries().size() == 0)
            {
                seriesGroups.remove(group);
            }
        }
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return chartData;
    }
}
