package com.aspose.slides;

/**
 * The data table of a chart: the grid of series values drawn under the plot area, with which of
 * its borders are shown, whether legend keys stand beside the series names, and its format and
 * text format.
 */
public class DataTable implements IDataTable, IParentComponent
{
    private final Chart chart;
    private final Format format;
    private ChartTextFormat textFormat;
    private boolean borderHorizontal = true;
    private boolean borderVertical = true;
    private boolean borderOutline = true;
    private boolean showLegendKey = true;

    DataTable(Chart chart)
    {
        this.chart = chart;
        this.format = new Format(this);
    }

    final IChart getChart()
    {
        return chart;
    }

    @Override
    public final IFormat getFormat()
    {
        return format;
    }

    final IChartTextFormat getTextFormat()
    {
        if (textFormat == null)
        {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    /**
     * Whether lines are drawn between the rows.
     */
    final boolean hasBorderHorizontal()
    {
        return borderHorizontal;
    }

    final void setBorderHorizontal(boolean value)
    {
        borderHorizontal = value;
    }

    /**
     * Whether lines are drawn between the columns.
     */
    @Override
    public final boolean hasBorderVertical()
    {
        return borderVertical;
    }

    final void setBorderVertical(boolean value)
    {
        borderVertical = value;
    }

    /**
     * Whether a line is drawn around the table.
     */
    final boolean hasBorderOutline()
    {
        return borderOutline;
    }

    final void setBorderOutline(boolean value)
    {
        borderOutline = value;
    }

    /**
     * Whether each series name has its legend key beside it.
     */
    @Override
    public final boolean getShowLegendKey()
    {
        return showLegendKey;
    }

    final void setShowLegendKey(boolean value)
    {
        showLegendKey = value;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return chart;
    }
}
