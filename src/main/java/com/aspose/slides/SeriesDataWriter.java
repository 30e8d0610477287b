/*
 * Copies chart data from workbook cell ranges laid out with one series per row. writeSeries
 * resizes the series list to the number of data rows over all ranges. It names each series from
 * the row's leading label columns and writes the remaining cells as its values. writeCategories
 * clears the categories and adds one per data column of the first range, reading the header rows
 * above the first data row. The last header row gives the category cell, and the rows above it
 * give grouping items.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

class SeriesDataWriter extends ChartDataWriter {

    @Override
    void writeSeries(List<CellRange2> ranges, final IChartData data) {
        final ChartDataWorkbook workbook = (ChartDataWorkbook) data.getChartDataWorkbook();
        int firstDataRow = getFirstDataRow(ranges, workbook);
        final CellRange2 firstRange = ranges.get_Item(0);
        int labelWidth = getFirstDataColumn(ranges, workbook) - firstRange.getStartCol();

        // Only the first range loses its header rows from the count. For example, first-range rows
        // 0–4 with data from row 1 give 4 series, and a second range over rows 6–7 adds 2.
        int seriesCount = firstRange.getEndRow() - firstDataRow + 1;
        for (int index = 1; index < ranges.size(); index++) {
            CellRange2 range = ranges.get_Item(index);
            seriesCount += range.getEndRow() - range.getStartRow() + 1;
        }

        // The series list is resized before the loop indexes into it, so the index always has a
        // series.
        resizeSeries(seriesCount, data.getSeries());
        int workbookCol = 0;
        for (int index = 0; index < ranges.size(); index++) {
            CellRange2 range = ranges.get_Item(index);
            for (int workbookRow = range.getStartRow(); workbookRow <= range.getEndRow(); workbookRow++) {
                // Rows above the first data row are skipped in every range, not only the first.
                if (workbookRow >= firstDataRow) {
                    final ChartSeries[] currentSeries = new ChartSeries[]{
                            (ChartSeries) data.getSeries().get_Item(workbookCol)};
                    // Gives the series a fresh name value, then adds one label cell per label
                    // column, left to right.
                    currentSeries[0].setName(new StringChartValue((ChartData) data, new ChartDataSource(), false));
                    if (labelWidth > 0) {
                        for (int cellIndex = 0; cellIndex < labelWidth; cellIndex++) {
                            IChartDataCell xCell = workbook
                                    .getCell(range.getLabel(), range.getStartCol() + cellIndex, workbookRow);
                            currentSeries[0].getName().getAsCells().add(xCell);
                        }
                    }

                    // Each series' data is the single row, from the column after the labels to the
                    // range's end column.
                    final CellRange2 dataRange = new CellRange2(range.getLabel(), workbookRow, workbookRow,
                            range.getStartCol() + labelWidth, range.getEndCol());
                    // Stock variants store the cell as the point's size value, while other types
                    // store it as the point's value.
                    writeRange(workbook, currentSeries[0], dataRange, new CellAssigner() {
                        @Override
                        public void assign(IChartDataCell cell, IChartDataPoint point) {
                            (ChartTypeCharacterizer.isStockVariant(currentSeries[0].getType()) ?
                                    point.getSizeValue() : point.getValue()).setAsCell(cell);
                        }
                    });
                    // Counts written series, so series follow row order across the ranges.
                    workbookCol++;
                }
            }
        }
    }

    @Override
    void writeCategories(List<CellRange2> ranges, IChartData data) {
        ChartDataWorkbook workbook = (ChartDataWorkbook) data.getChartDataWorkbook();
        CellRange2 firstRange = ranges.get_Item(0);
        data.getCategories().clear();
        int levelCount = getFirstDataRow(ranges, workbook) - firstRange.getStartRow();
        // With no header rows, the categories stay cleared.
        if (levelCount == 0) {
            return;
        }

        // After the decrement, levelCount is the index of the category row. uniqueItems remembers
        // the last item written for each row above it.
        levelCount -= 1;
        String[] uniqueItems = new String[levelCount];
        for (int index = getFirstDataColumn(ranges, workbook); index <= firstRange.getEndCol(); index++) {
            // Walks the header rows bottom-up, so the category exists before grouping items attach
            // to it. The row just above the category row becomes grouping level 1.
            for (int col = levelCount; col >= 0; col += -1) {
                int row = firstRange.getStartRow() + col;
                IChartDataCell cell = workbook.getCell(firstRange.getLabel(), index, row);
                if (col == levelCount) {
                    data.getCategories().add(cell);
                } else {
                    int innerIndex = levelCount - col;
                    // An item is set only when it is non-empty and differs from the last one in
                    // its row. For example, a top row of "Q1", "Q1", "Q2" sets items on the first
                    // and third categories only.
                    if (cell.getValue() != null &&
                            !StringExtensions.isNullOrEmpty(cell.getValue().toString()) &&
                            !StringExtensions.equals(cell.getValue().toString(), uniqueItems[col])) {
                        data.getCategories().get_Item(data.getCategories().size() - 1)
                                .getGroupingLevels().setGroupingItem(innerIndex, cell.getValue().toString());
                        uniqueItems[col] = cell.getValue().toString();
                    }
                }
            }
        }

    }
}
