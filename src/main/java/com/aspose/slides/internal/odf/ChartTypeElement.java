package com.aspose.slides.internal.odf;

/**
 * A chart type of a plot area (areaChart, barChart, pieChart and the like; see
 * {@link SpecialTextRenderer#getCharts}) as the chart data sees it: the series it plots.
 */
public interface ChartTypeElement
{
    /** The series (ser) in document order. */
    ChartSerElementData[] getSeriesElements();
}
