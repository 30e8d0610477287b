package com.aspose.slides;

/**
 * A category of a chart: one entry of the category axis, with its value on each grouping level.
 */
public interface IChartCategory {
    /**
     * The category's values on the grouping levels of multi-level categories.
     */
    IChartCategoryLevelsManager getGroupingLevels();

    /**
     * Makes the given worksheet cell the source of the category's value.
     */
    void setAsCell(IChartDataCell value);
}
