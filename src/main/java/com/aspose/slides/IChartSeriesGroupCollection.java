package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The series groups of a chart, in their order.
 */
public interface IChartSeriesGroupCollection extends IGenericEnumerable<IChartSeriesGroup> {
}
