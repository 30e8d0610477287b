/*
 * Fills a bubble chart's series from worksheet cell ranges, treating the rows of all ranges as one
 * run of rows. When there is more than one row, the first row of the first range gives X values
 * shared by every series and is not read as data. The other rows are taken in pairs. The first row
 * of a pair gives a series its Y values, its name from the leading cells and the shared X values.
 * The second row gives its bubble sizes, and then the next series is used.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class BubbleChartDataFiller extends ChartDataWriter {
    @Override
    void writeSeries(List<CellRange2> ranges, IChartData data) {
        final ChartDataWorkbook wb = (ChartDataWorkbook) data.getChartDataWorkbook();
        final CellRange2 firstRange = ranges.get_Item(0);
        int dataLength = 0;
        for (int idx = 0; idx < ranges.size(); idx++) {
            dataLength += ranges.get_Item(idx).getHeight();
        }

        // There is one series per two rows after the first, rounded up, with at least one: 5 rows
        // give 2 series, 4 rows give 3/2 = 1 with remainder 1, so 2, and 1 row gives 1.
        int remainder = (dataLength - 1) % 2;
        int seriesCount = (dataLength - 1) / 2;
        if (remainder != 0) {
            seriesCount++;
        }

        if (seriesCount == 0) {
            seriesCount = 1;
        }

        // Cells left of the first data column hold the series name; for a range starting at column
        // 0 with data from column 1 this is 1.
        int leadingXCells = getFirstDataColumn(ranges, wb) - firstRange.getStartCol();
        final CellRange2 leadingXRange = (dataLength > 1)
                ? new CellRange2(firstRange.getLabel(), firstRange.getStartRow(), firstRange.getStartRow(),
                firstRange.getStartCol() + leadingXCells, firstRange.getEndCol())
                : null;

        resizeSeries(seriesCount, data.getSeries());

        int seriesIdx = 0;
        boolean hasWrittenBubbleSize = false;

        for (int rangeIdx = 0; rangeIdx < ranges.size(); rangeIdx++) {
            final CellRange2 current = ranges.get_Item(rangeIdx);
            for (int row = current.getStartRow(); row <= current.getEndRow(); row++) {
                if (row == firstRange.getStartRow() && leadingXRange != null) {
                    continue;
                }

                // The series is held in a one-element array so the anonymous assigners below can
                // read it.
                final ChartSeries[] currentSeries = new ChartSeries[]
                        {(ChartSeries) data.getSeries().get_Item(seriesIdx)};

                // The flag is false on a row that starts a pair, so only those rows set the name,
                // from the leading cells of that row.
                if (!hasWrittenBubbleSize) {
                    currentSeries[0].setName(
                            new StringChartValue((ChartData) data, new ChartDataSource(), false));
                    if (leadingXCells > 0) {
                        for (int i = 0; i < leadingXCells; ++i) {
                            currentSeries[0].getName().getAsCells()
                                    .add(wb.getCell(current.getLabel(), current.getStartCol() + i, row));
                        }
                    }
                }

                final CellRange2 xRange = new CellRange2(current.getLabel(), row, row,
                        current.getStartCol() + leadingXCells, current.getEndCol());

                // With two rows or fewer no row is left for sizes, and the Y assigner then puts a
                // literal 1.0 into each bubble size.
                if (dataLength <= 2) {
                    currentSeries[0].getDataPoints().setDataSourceTypeForBubbleSizes(2);
                }

                // On the second row of a pair, its cells become the bubble sizes of the series
                // filled from the row before, and the next row starts a new series.
                if (hasWrittenBubbleSize) {
                    writeRange(wb, data.getSeries().get_Item(seriesIdx),
                            xRange,
                            new ChartDataWriter.CellAssigner() {
                                @Override
                                public void assign(IChartDataCell cell, IChartDataPoint point) {
                                    point.getBubbleSize().setAsCell(cell);
                                }
                            });

                    seriesIdx += 1;
                    hasWrittenBubbleSize = false;
                } else {
                    writeRange(wb, currentSeries[0], xRange,
                            new ChartDataWriter.CellAssigner() {
                                @Override
                                public void assign(IChartDataCell cell, IChartDataPoint point) {
                                    point.getYValue().setAsCell(cell);
                                    // The Y pass clears any X cell, and the shared X range is
                                    // written after it; in the other order the X values would be
                                    // cleared again.
                                    if (point.getXValue().getAsCell() != null) {
                                        point.getXValue().setAsCell(null);
                                    }
                                    if (currentSeries[0].getDataPoints()
                                            .getDataSourceTypeForBubbleSizes() == 2) {
                                        point.getBubbleSize().setAsLiteralDouble(1.0);
                                    }
                                }
                            });

                    if (leadingXRange != null) {
                        writeRange(wb, currentSeries[0],
                                leadingXRange,
                                new ChartDataWriter.CellAssigner() {
                                    @Override
                                    public void assign(IChartDataCell cell, IChartDataPoint point) {
                                        point.getXValue().setAsCell(cell);
                                    }
                                });
                    }

                    hasWrittenBubbleSize = true;
                }
            }
        }
    }
}
