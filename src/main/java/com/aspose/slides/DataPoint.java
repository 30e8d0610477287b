package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A point of a trendline: its x and y values in value space and, once the trendline is arranged,
 * its position in the chart.
 */
class DataPoint extends ChartElement {
    private double xValue;
    private double yValue;

    DataPoint() {
    }

    final double getXValue() {
        return xValue;
    }

    final void setXValue(double value) {
        xValue = value;
    }

    final double getYValue() {
        return yValue;
    }

    final void setYValue(double value) {
        yValue = value;
    }

    /**
     * The point's place in chart space: its absolute left and top with its size.
     */
    final RectangleF getLayoutRect() {
        return new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
    }
}
