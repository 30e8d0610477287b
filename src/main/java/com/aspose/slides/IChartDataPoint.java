package com.aspose.slides;

/**
 * A data point of a chart series: its values, each taken from the worksheet or a literal, and its
 * data label.
 */
public interface IChartDataPoint {
    /**
     * The x value (text or number) of a scatter or bubble point.
     */
    IStringOrDoubleChartValue getXValue();

    /**
     * The y value of a scatter or bubble point.
     */
    IDoubleChartValue getYValue();

    /**
     * The bubble size of a bubble point.
     */
    IDoubleChartValue getBubbleSize();

    /**
     * The value of a point of a chart that has categories rather than x values.
     */
    IDoubleChartValue getValue();

    /**
     * The size value of a treemap or sunburst point.
     */
    IDoubleChartValue getSizeValue();

    /**
     * The color value of a map point.
     */
    IDoubleChartValue getColorValue();

    /**
     * The fill, line and effects of the point.
     */
    IFormat getFormat();

    /**
     * The point's data label.
     */
    IDataLabel getLabel();

    /**
     * The marker drawn at the point.
     */
    IMarker getMarker();
}
