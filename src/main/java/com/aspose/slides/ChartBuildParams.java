package com.aspose.slides;

/**
 * What a chart animation effect builds: the chart, how the whole chart is built (grouping 0 by
 * series, 1 by category), and, for an effect on one element, which grouping its index counts in
 * (0 a series, 1 a category) and the index; or the series and category indices of a single point.
 * An index of -1 is unset.
 */
final class ChartBuildParams
{
    private final Chart chart;
    private final int groupingType;
    private final int elementGroupingType;
    private final int elementIndex;
    private final int seriesIndex;
    private final int categoryIndex;

    ChartBuildParams(Chart chart, int groupingType, int elementGroupingType, int elementIndex,
            int seriesIndex, int categoryIndex)
    {
        this.chart = chart;
        this.groupingType = groupingType;
        this.elementGroupingType = elementGroupingType;
        this.elementIndex = elementIndex;
        this.seriesIndex = seriesIndex;
        this.categoryIndex = categoryIndex;
    }

    final Chart getChart()
    {
        return this.chart;
    }

    final int getGroupingType()
    {
        return this.groupingType;
    }

    final int getElementGroupingType()
    {
        return this.elementGroupingType;
    }

    final int getElementIndex()
    {
        return this.elementIndex;
    }

    final int getSeriesIndex()
    {
        return this.seriesIndex;
    }

    final int getCategoryIndex()
    {
        return this.categoryIndex;
    }
}
