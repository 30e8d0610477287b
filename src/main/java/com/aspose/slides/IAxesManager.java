package com.aspose.slides;

/**
 * The axes of a chart: the primary and secondary horizontal and vertical axes and, for 3-D
 * charts, the series (depth) axis. An axis the chart does not have is null.
 */
public interface IAxesManager {
    IAxis getHorizontalAxis();

    IAxis getVerticalAxis();

    IAxis getSecondaryHorizontalAxis();

    IAxis getSecondaryVerticalAxis();

    IAxis getSeriesAxis();
}
