package com.aspose.slides;

/**
 * The group of an area chart: one ClusteredColumnLayout, which lays a series out as a filled
 * outline, per series adapter, in the given order.
 */
class AreaChartLayout extends AxisElementGroup {
    AreaChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            ClusteredColumnLayout layout = new ClusteredColumnLayout(this, adapter);
            elements.addItem(layout);
            addElement(layout);
        }
        finishLayout();
    }
}
