package com.aspose.slides;

/**
 * An axis of a chart.
 */
public interface IAxis extends IChartComponent {
    /**
     * Where the crossing axis crosses this one: a code for automatic zero, the maximum, or a set
     * value.
     */
    int getCrossType();
}
