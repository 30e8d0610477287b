package com.aspose.slides;

/**
 * The workbook that holds a chart's data: its worksheets and cells, found by index or by name.
 */
public interface IChartDataWorkbook {
    /**
     * The cell at the given zero-based column and row of the given worksheet.
     */
    IChartDataCell getCell(int worksheetIndex, int columnIndex, int rowIndex);

    /**
     * As getCell(int, int, int), and sets the cell's value.
     */
    IChartDataCell getCell(int worksheetIndex, int columnIndex, int rowIndex, Object value);

    /**
     * The cell with the given name (such as B2) on the given worksheet.
     */
    IChartDataCell getCell(int worksheetIndex, String cellName);

    /**
     * As getCell(int, String), and sets the cell's value.
     */
    IChartDataCell getCell(int worksheetIndex, String cellName, Object value);

    /**
     * The cell at the given zero-based column and row of the worksheet with the given name.
     */
    IChartDataCell getCell(String worksheetName, int columnIndex, int rowIndex);

    /**
     * The cells of the given range address; hidden cells are left out when skipHiddenCells is
     * true.
     */
    IChartCellCollection getCellCollection(String rangeAddress, boolean skipHiddenCells);

    IChartDataWorksheetCollection getWorksheets();

    /**
     * Clears the worksheet with the given index.
     */
    void clear(int sheetIndex);

    /**
     * Recalculates every formula of the workbook.
     */
    void calculateFormulas();
}
