package com.aspose.slides;

/**
 * The grouping levels of a multi-level category: the cell that holds the category's value on each
 * level above the category itself.
 */
public interface IChartCategoryLevelsManager {
    /**
     * The cell of the given zero-based grouping level, or null when the level has none.
     */
    IChartDataCell get_Item(int level);

    /**
     * Sets the value of the given grouping level: a worksheet cell, or a literal.
     */
    void setGroupingItem(int level, Object value);
}
