/*
 * Moves chart series between the chart part's single plot group and the chart data model.
 * applySeriesFormats walks every series of every group and writes its formats into the plot group,
 * disposing each iterator that supports it. buildSeries goes the other way, creating a series for
 * each stored element and reading its categories and data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartPart;
import com.aspose.slides.internal.odf.SeriesElement;
import com.aspose.slides.internal.odf.SeriesGroupElement;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartSeriesLoader
{
	public static void applySeriesFormats(IChart chart, ChartPart context, IdContext seriesId)
	{
		Iterator groups = chart.getChartData().getSeriesGroups().iterator();
		try
		{
			while (groups.hasNext())
			{
				Iterator seriesIterator = ((ChartSeriesGroup)groups.next()).getSeries().iterator();
				try
				{
					while (seriesIterator.hasNext())
					{
						// Every series is written into the same plot group (the plot area region);
						// the region has no settings holder, so it is passed itself.
						SeriesXmlConverter.applyFormats((IChartSeries)seriesIterator.next(), context.getChartSpace()
								.getChart().getPlotGroup(),
								context, seriesId);
					}
				}
				finally
				{
					if (TypeChecker.isInstanceOf(seriesIterator, IDisposable.class))
						((IDisposable)seriesIterator).dispose();
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(groups, IDisposable.class))
				((IDisposable)groups).dispose();
		}
	}

	public static void buildSeries(IChartData chartData, ChartPart context, ChartPartContext partContext)
	{
		SeriesGroupElement chart = context.getChartSpace().getChart().getPlotGroup();
		ChartSeriesGroup seriesGroup = null;

		for (int index = 0; index < chart.getSeries().length; index++)
		{
			SeriesElement series = chart.getSeries()[index];

			int seriesTypeCode = ChartXmlWriter.getSeriesTypeCode(context.getChartSpace().getChart().getPlotArea(), series);
			boolean isExcelBubbleChart = seriesTypeCode == 77;

			IChartSeries chartSeries;

			// A new group starts with the first series and with every series whose type code is
			// 77; all others join the latest group. E.g. codes A, A, 77, A put series 0 and 1 in
			// one group and series 2 and 3 in a second.
			if (seriesGroup == null || seriesTypeCode == 77)
			{
				chartSeries = ((ChartSeriesCollection)chartData.getSeries())
					.addSeries(seriesTypeCode, isExcelBubbleChart);
				seriesGroup = (ChartSeriesGroup)chartSeries.getParentSeriesGroup();
			}
			else
			{
				chartSeries = ((ChartSeriesCollection)chartData.getSeries())
					.addSeriesToGroup(seriesTypeCode, seriesGroup, isExcelBubbleChart);
			}

			TypeChecker.tryCast(chartSeries, ChartSeries.class).setIndex(index & 0xFFFFFFFFL);
			// Categories are read only while the collection is empty, so the first series that
			// supplies any of them wins.
			if (chartData.getCategories().size() == 0)
				CategoryXmlReader.readCategories((ChartCategoryCollection)chartData.getCategories(), series, context);
			SeriesXmlConverter.readSeries(chartSeries, series, context, partContext);
		}
	}
}
