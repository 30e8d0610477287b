package com.aspose.slides;

/**
 * The group of a line or scatter chart: one LinePlotLayout, which draws a series as a line
 * through its points, per series adapter, in the given order.
 */
class LineChartGroup extends AxisElementGroup {
    LineChartGroup(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            LinePlotLayout layout = new LinePlotLayout(this, adapter);
            elements.addItem(layout);
            addElement(layout);
        }
        finishLayout();
    }
}
