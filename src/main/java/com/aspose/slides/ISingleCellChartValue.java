package com.aspose.slides;

/**
 * A chart value that, when taken from the worksheet, comes from exactly one cell.
 */
public interface ISingleCellChartValue extends IBaseChartValue {
    /**
     * The cell the value comes from, when the data source type is the worksheet.
     */
    IChartDataCell getAsCell();

    void setAsCell(IChartDataCell value);
}
