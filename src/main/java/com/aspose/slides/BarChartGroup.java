package com.aspose.slides;

/**
 * The group of a bar chart: one DataLabelLayout, which lays a series out as horizontal bars, per
 * series adapter, in the given order. The index of a layout in elements sets how far its bars are
 * shifted within a category.
 */
class BarChartGroup extends AxisElementGroup {
    BarChartGroup(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            DataLabelLayout layout = new DataLabelLayout(this, adapter);
            elements.addItem(layout);
            addElement(layout);
        }
        finishLayout();
    }
}
