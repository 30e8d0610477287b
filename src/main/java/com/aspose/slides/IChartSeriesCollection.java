package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The series of a chart, in their order.
 */
public interface IChartSeriesCollection extends IGenericEnumerable<IChartSeries> {
    /**
     * The number of series.
     */
    int size();

    /**
     * The series at the given zero-based position.
     */
    IChartSeries get_Item(int index);
}
