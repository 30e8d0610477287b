package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * Fills a chart's data from ranges of its workbook (see ChartFormulaBinder): the series with their
 * names and values, then the categories. The first range decides the layout: its leading rows
 * that hold text are category labels, its leading columns that hold text are series names.
 */
abstract class ChartDataWriter
{
	/**
	 * Ties one workbook cell to one data point of a series.
	 */
	interface CellAssigner
	{
		void assign(IChartDataCell cell, IChartDataPoint point);
	}

	abstract void writeSeries(List<CellRange2> ranges, IChartData data);

	/**
	 * By default the chart takes no categories from the ranges: they are cleared.
	 */
	void writeCategories(List<CellRange2> ranges, IChartData data)
	{
		data.getCategories().clear();
	}

	/**
	 * The first row of the first range that holds data rather than labels: the first whose cell in
	 * the range's last column is not text. All text gives the row after the range.
	 */
	final int getFirstDataRow(List<CellRange2> ranges, ChartDataWorkbook workbook)
	{
		CellRange2 range = ranges.get_Item(0);
		for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
		{
			if (!isText(workbook.getCell(range.getLabel(), range.getEndCol(), row)))
			{
				return row;
			}
		}
		return range.getEndRow() + 1;
	}

	/**
	 * The first column of the first range that holds data rather than labels: the first whose
	 * cell in the range's last row is not text. All text gives the column after the range.
	 */
	final int getFirstDataColumn(List<CellRange2> ranges, ChartDataWorkbook workbook)
	{
		CellRange2 range = ranges.get_Item(0);
		for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
		{
			if (!isText(workbook.getCell(range.getLabel(), col, range.getEndRow())))
			{
				return col;
			}
		}
		return range.getEndCol() + 1;
	}

	/**
	 * A cell holds text when its value is a string that does not read as a number. Empty cells
	 * and numbers are data.
	 */
	private static boolean isText(IChartDataCell cell)
	{
		Object value = cell.getValue();
		if (!(value instanceof String))
		{
			return false;
		}

		double[] parsed = {0.0};
		return !FloatingPointChecks.tryParseDouble((String) value, 511, StringUtils.getFormatProvider(), parsed);
	}

	/**
	 * Makes the collection hold exactly count series: extra series are removed from the end,
	 * missing ones are added with the type of the last series.
	 */
	final void resizeSeries(int count, IChartSeriesCollection series)
	{
		ChartSeriesCollection collection = (ChartSeriesCollection) series;
		while (collection.size() > count)
		{
			collection.removeAt(collection.size() - 1);
		}
		while (collection.size() < count)
		{
			// A new series takes the type of the last one, or the chart's type when there is none.
			int type = collection.size() > 0
					? collection.get_Item(collection.size() - 1).getType()
					: collection.getChartData().getChart().getType();
			collection.addSeries(type, false);
		}
	}

	/**
	 * Hands the cells of the range, row by row, to the series' data points in order, creating
	 * points as needed.
	 */
	final void writeRange(ChartDataWorkbook workbook, IChartSeries series, CellRange2 range, CellAssigner assigner)
	{
		int index = 0;
		for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
		{
			for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
			{
				IChartDataCell cell = workbook.getCell(range.getLabel(), col, row);
				IChartDataPoint point = series.getDataPoints().getOrCreateDataPointByIdx(index);
				assigner.assign(cell, point);
				index++;
			}
		}
	}
}
