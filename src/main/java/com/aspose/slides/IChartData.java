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

    IChartDataWorkbook getChartDataWorkbook();
}
