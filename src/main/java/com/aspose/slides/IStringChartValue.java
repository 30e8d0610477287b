package com.aspose.slides;

/**
 * A text value of a chart, such as a series name: either literal text or cells of the chart's
 * workbook.
 */
public interface IStringChartValue extends IBaseChartValue {
    /**
     * The address of the cells that hold the value, as a workbook reference.
     */
    String getCellsAddressInWorkbook();

    /**
     * The cells that hold the value.
     */
    IChartCellCollection getAsCells();
}
