package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The data of a chart: its categories (and the secondary categories), its series and their groups,
 * and the workbook they come from, which the chart's workbook state (ChartWorkbookManager) loads
 * from the embedded or linked workbook when it is first needed.
 */
public class ChartData implements IChartData, IChartElement
{
    private final Chart chart;
    private final ChartCategoryCollection categories;
    private final ChartCategoryCollection secondaryCategories;
    private final ChartSeriesGroupCollection seriesGroups;
    private final ChartSeriesCollection series;
    private final ChartWorkbookManager workbookState;
    private boolean useSecondaryCategories;

    /**
     * The format of the embedded workbook: 0 a workbook, 1 a macro-enabled workbook, 4 a binary
     * workbook (see ChartXmlWriter).
     */
    private int workbookFormat;

    ChartData(Chart chart)
    {
        this.chart = chart;
        this.categories = new ChartCategoryCollection(this);
        this.secondaryCategories = new ChartCategoryCollection(this);
        this.seriesGroups = new ChartSeriesGroupCollection();
        this.series = new ChartSeriesCollection(this, this.seriesGroups);
        this.workbookState = new ChartWorkbookManager(chart);
    }

    final Chart getChart()
    {
        return chart;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return chart;
    }

    @Override
    public final IChartCategoryCollection getCategories()
    {
        return categories;
    }

    @Override
    public final IChartCategoryCollection getSecondaryCategories()
    {
        return secondaryCategories;
    }

    @Override
    public final boolean getUseSecondaryCategories()
    {
        return useSecondaryCategories;
    }

    final void setUseSecondaryCategories(boolean value)
    {
        useSecondaryCategories = value;
    }

    @Override
    public final IChartSeriesCollection getSeries()
    {
        return series;
    }

    @Override
    public final IChartSeriesGroupCollection getSeriesGroups()
    {
        return seriesGroups;
    }

    /**
     * The chart's workbook, loaded on first use.
     */
    @Override
    public final IChartDataWorkbook getChartDataWorkbook()
    {
        return workbookState.getWorkbook();
    }

    /**
     * 1 when the data comes from a linked (external) workbook, 0 for the embedded one.
     */
    @Override
    public final int getDataSourceType()
    {
        return workbookState.getLinkType();
    }

    final ChartWorkbookState getWorkbookState()
    {
        return workbookState;
    }

    /**
     * The same as getWorkbookState, under the names the data labels use.
     */
    final ChartWorkbookState getDataStorage()
    {
        return workbookState;
    }

    /** The same as getWorkbookState. */
    final ChartWorkbookState getDataSource()
    {
        return workbookState;
    }

    /** The same as getWorkbookState. */
    final ChartWorkbookState getWorkbook()
    {
        return workbookState;
    }

    final int getWorkbookFormat()
    {
        return workbookFormat;
    }

    final void setWorkbookFormat(int value)
    {
        workbookFormat = value;
    }

    /**
     * The bytes of the workbook as it is now: saved from the loaded workbook, else the embedded or
     * linked bytes.
     */
    final MemoryStream getWorkbookStream()
    {
        return workbookState.getWorkbookBytes();
    }
}
