package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The categories of a chart, in axis order.
 */
public interface IChartCategoryCollection extends IGenericEnumerable<IChartCategory> {
    /**
     * The number of categories.
     */
    int size();

    /**
     * The category at the given zero-based position.
     */
    IChartCategory get_Item(int index);

    /**
     * The number of grouping levels of multi-level categories; 1 for plain categories.
     */
    int getGroupingLevelCount();

    /**
     * Whether the categories are taken from worksheet cells rather than literals.
     */
    boolean getUseCells();

    /**
     * Adds a category whose value is the given worksheet cell, and returns it.
     */
    IChartCategory add(IChartDataCell value);

    /**
     * Removes every category.
     */
    void clear();

    /**
     * The categories as an array, in axis order.
     */
    IChartCategory[] toArray();
}
