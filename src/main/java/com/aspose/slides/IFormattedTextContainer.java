package com.aspose.slides;

/**
 * A chart element that holds formatted text, such as a title or legend: the chart it belongs to
 * and the text format that its text takes.
 */
public interface IFormattedTextContainer {
    IChart getChart();

    IChartTextFormat getTextFormat();
}
