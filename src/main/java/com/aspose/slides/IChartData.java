package com.aspose.slides;

/**
 * The data of a chart: its categories, its series and the workbook that holds them.
 */
public interface IChartData {
    IChartCategoryCollection getCategories();

    /**
     * The categories of the secondary axis, used when getUseSecondaryCategories is true.
     */
    IChartCategoryCollection getSecondaryCategories();

    boolean getUseSecondaryCategories();

    IChartSeriesCollection getSeries();

    /**
     * The groups the series are drawn in, by chart type and axes.
     */
    IChartSeriesGroupCollection getSeriesGroups();

    IChartDataWorkbook getChartDataWorkbook();

    /**
     * Where the chart's data lives: a code for the workbook embedded in the presentation or an
     * external workbook linked to it.
     */
    int getDataSourceType();
}
