package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The worksheet cells of a range of a chart data workbook, in range order.
 */
public interface IChartCellCollection extends IGenericEnumerable<IChartDataCell> {
    /**
     * The number of cells.
     */
    int getCount();

    /**
     * The cell at the given zero-based position.
     */
    IChartDataCell get_Item(int index);

    /**
     * Appends the given cell to the collection.
     */
    void add(IChartDataCell cell);

    /**
     * The address of the range in the workbook, such as Sheet1!$A$1:$A$3.
     */
    String getCellsAddress();
}
