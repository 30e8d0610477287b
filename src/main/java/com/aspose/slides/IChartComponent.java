package com.aspose.slides;

/**
 * A part of a chart that knows the chart it belongs to.
 */
public interface IChartComponent {
    IChart getChart();
}
