/*
 * Carries shared state while one chart part is read: the renderer fixed at construction, the
 * plot-area data stored once chartSpace is parsed, and a sorted map from long ids to series.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.PlotAreaElementData;

class ChartPartContext
{
	private PlotAreaElementData sharedData;
	private LayoutRenderer context;
	private SortedList<Long, IChartSeries> seriesById;

	public ChartPartContext(LayoutRenderer context)
	{
		this.context = context;
		// Starts empty, so getSeriesById returns null only if a caller sets null.
		seriesById = new SortedList<Long, IChartSeries>();
	}

	public LayoutRenderer getContext()
	{
		return this.context;
	}

	public void setSeriesById(SortedList<Long, IChartSeries> value)
	{
		this.seriesById = value;
	}

	public void setSharedData(PlotAreaElementData value)
	{
		this.sharedData = value;
	}

	public PlotAreaElementData getSharedData()
	{
		return this.sharedData;
	}

	public SortedList<Long, IChartSeries> getSeriesById()
	{
		return this.seriesById;
	}
}
