/*
 * Creates a PieSeriesGroup for each adapter, adds it to seriesGroups and as a layout child, then
 * arranges all groups once.
 */
package com.aspose.slides;

class PieChartLayout extends AxisElementGroup {
    PieChartLayout(ChartSeriesAdapter2[] adapters, AxisElementBase xAxis, AxisElementBase yAxis) {
        super(xAxis, yAxis);

        for (ChartSeriesAdapter2 adapter : adapters) {
            PieSeriesGroup group = new PieSeriesGroup(this, adapter);
            seriesGroups.addItem(group);
            addLayoutChild(group);
        }

        arrangeGroups();
    }

}
