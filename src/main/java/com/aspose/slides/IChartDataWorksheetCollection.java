package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The worksheets of a chart data workbook, in workbook order.
 */
public interface IChartDataWorksheetCollection extends IGenericEnumerable<IChartDataWorksheet> {
    /**
     * The worksheet at the given zero-based position.
     */
    IChartDataWorksheet get_Item(int index);

    /**
     * The number of worksheets.
     */
    int size();
}
