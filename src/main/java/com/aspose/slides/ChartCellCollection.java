package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The cells of a range of a chart data workbook, in range order, as getCellCollection returns
 * them.
 */
class ChartCellCollection implements IChartCellCollection {
    private final IChartDataWorkbook workbook;
    private final List<IChartDataCell> cells = new List<IChartDataCell>();

    ChartCellCollection(IChartDataWorkbook workbook) {
        this.workbook = workbook;
    }

    /**
     * The workbook the cells belong to.
     */
    final IChartDataWorkbook getWorkbook() {
        return workbook;
    }

    @Override
    public final int getCount() {
        return cells.size();
    }

    @Override
    public final IChartDataCell get_Item(int index) {
        return cells.get_Item(index);
    }

    /**
     * The cells in range order.
     */
    @Override
    public final IGenericEnumerator<IChartDataCell> iterator() {
        return cells.iterator();
    }

    @Override
    public final void add(IChartDataCell cell) {
        cells.addItem(cell);
    }

    /**
     * Appends the given cells, in their order.
     */
    final void addRange(List<? extends IChartDataCell> range) {
        for (int i = 0; i < range.size(); i++)
            cells.addItem(range.get_Item(i));
    }

    /**
     * The smallest range that holds all the cells, on the worksheet of the first cell, such as
     * Sheet1!$B$2:$B$5 or 'My data'!$A$1; empty when there are no cells.
     */
    @Override
    public final String getCellsAddress() {
        if (cells.size() == 0)
            return "";
        IChartDataCell first = cells.get_Item(0);
        int minColumn = first.getColumn(), maxColumn = minColumn;
        int minRow = first.getRow(), maxRow = minRow;
        for (int i = 1; i < cells.size(); i++) {
            IChartDataCell cell = cells.get_Item(i);
            minColumn = Math.min(minColumn, cell.getColumn());
            maxColumn = Math.max(maxColumn, cell.getColumn());
            minRow = Math.min(minRow, cell.getRow());
            maxRow = Math.max(maxRow, cell.getRow());
        }
        StringBuilder address = new StringBuilder();
        address.append(quoteSheetName(first.getChartDataWorksheet().getName())).append('!');
        address.append(cellName(minColumn, minRow));
        if (minColumn != maxColumn || minRow != maxRow)
            address.append(':').append(cellName(maxColumn, maxRow));
        return address.toString();
    }

    /**
     * The absolute name of a cell from its zero-based column and row: column 1, row 4 gives $B$5.
     */
    private static String cellName(int column, int row) {
        return "$" + ColumnName.toLetters(column + 1) + "$" + (row + 1);
    }

    /**
     * A sheet name as a formula writes it: names of letters, digits, underscores and dots as they
     * are, any other name between single quotes, with its own quotes doubled.
     */
    private static String quoteSheetName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.')
                return "'" + name.replace("'", "''") + "'";
        }
        return name;
    }
}
