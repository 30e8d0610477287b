/*
 * Binds a chart's series and categories to worksheet ranges given as one formula string: the
 * workbook parses the string into a range list, which the writer uses first for series and then
 * for categories.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.StringUtil;

class ChartFormulaBinder
{
	private String formula;
	private IChartData chartData;

	ChartFormulaBinder(String formula, IChartData chartData)
	{
		Debug.assertTrue(chartData != null, "Argument chartData can't be null");
		Debug.assertTrue(!StringUtil.isNullOrEmpty(formula), "Argument formula can't be empty");
		this.formula = formula;
		this.chartData = chartData;
	}

	final void bindSeries(ChartDataWriter writer)
	{
		List<CellRange2> ranges = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).parseRangeList(formula);

		// An empty range list is rejected before anything is written.
		if (ranges.size() == 0)
			throw new ArgumentException("Formula has incorrect format", "formula");

		writer.writeSeries(ranges, chartData);
		writer.writeCategories(ranges, chartData);
	}
}
