/*
 * Creates one BoxWhiskerSeriesLayout per series adapter, in array order, and registers each one
 * both in the elements list and as a child element.
 */
package com.aspose.slides;

class BoxWhiskerChartGroup extends AxisElementGroup {
    BoxWhiskerChartGroup(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            BoxWhiskerSeriesLayout lo = new BoxWhiskerSeriesLayout(this, adapter);
            elements.addItem(lo);
            addElement(lo);
        }
    }
}
