package com.aspose.slides;

/**
 * One level of a data point of a hierarchical chart (sunburst, treemap): the group the point
 * belongs to at that level, with its own format and label.
 */
class ChartDataPointLevel implements IChartElement
{
    private final ChartDataPoint parentDataPoint;
    private final int levelIndex;
    private final Format format;
    private DataLabel label;

    ChartDataPointLevel(ChartDataPoint parentDataPoint, int levelIndex)
    {
        this.parentDataPoint = parentDataPoint;
        this.levelIndex = levelIndex;
        this.format = new Format(this);
    }

    final ChartDataPoint getParentDataPoint()
    {
        return parentDataPoint;
    }

    /**
     * The index of the level, as the chart part numbers the point elements of the levels.
     */
    final int getLevelIndex()
    {
        return levelIndex;
    }

    final IFormat getFormat()
    {
        return format;
    }

    final IDataLabel getLabel()
    {
        if (label == null)
        {
            label = new DataLabel(this);
        }
        return label;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parentDataPoint;
    }
}
