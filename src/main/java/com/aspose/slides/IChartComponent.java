package com.aspose.slides;

/**
 * A part of a chart that knows the chart it belongs to, and through it the slide and the
 * presentation.
 */
public interface IChartComponent extends ISlideComponent {
    IChart getChart();
}
