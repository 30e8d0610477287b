package com.aspose.slides;

/**
 * Draws the axes of a 3-D chart (lines, tick marks and labels) once its series are drawn: a 3-D
 * bar chart through BarChart3DAxisRenderer, other 3-D charts through AxisRenderer, which also
 * labels the series (depth) axis. The primary axis holds the categories, the primary cross axis
 * the values; an axis the chart lacks is skipped.
 */
final class ChartSeriesLabeler
{
    private ChartSeriesLabeler()
    {
    }

    static void labelSeries(ChartLayout chartLayout)
    {
        int seriesCount = chartLayout.getSecondarySeriesList().size();
        AxisLayout categoryAxis = chartLayout.getPrimaryAxis();
        AxisLayout valueAxis = chartLayout.getPrimaryCrossAxis();
        if (ChartTypeCharacterizer.isChartTypeBar(chartLayout.getChart().getType()))
        {
            if (categoryAxis.getAxis() != null)
            {
                BarChart3DAxisRenderer.drawCategoryAxis(seriesCount, categoryAxis, chartLayout);
            }
            if (valueAxis.getAxis() != null)
            {
                BarChart3DAxisRenderer.drawValueAxis(valueAxis);
            }
            return;
        }
        if (categoryAxis.getAxis() != null)
        {
            AxisRenderer.drawCategoryAxis(seriesCount, chartLayout.plotAreaElement.bounds,
                    categoryAxis.getAxis().isPlotOrderReversed(), categoryAxis, chartLayout);
        }
        if (valueAxis.getAxis() != null)
        {
            AxisRenderer.drawValueAxis(valueAxis, chartLayout);
        }
        AxisLayout seriesAxis = chartLayout.getSeriesAxis2();
        if (seriesAxis != null && seriesAxis.getAxis() != null)
        {
            AxisRenderer.drawSeriesAxisLabels(seriesAxis, chartLayout, seriesCount);
        }
    }
}
