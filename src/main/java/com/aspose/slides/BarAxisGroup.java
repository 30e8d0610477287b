/*
 * Builds one DataLabelLayout4 per series adapter, in adapter order, and adds each both to the
 * elements list and as a child, then finishes layout. The index in the elements list later shifts
 * that series' columns sideways, and applyChildEffects renders every child in turn.
 */
package com.aspose.slides;

class BarAxisGroup extends AxisElementGroup {
    BarAxisGroup(ChartSeriesAdapter2[] seriesAdapters, AxisElementBase category, AxisElementBase series) {
        super(category, series);
        for (ChartSeriesAdapter2 seriesAdapter : seriesAdapters) {
            DataLabelLayout4 chart = new DataLabelLayout4(this, seriesAdapter);
            this.elements.addItem(chart);
            addElement(chart);
        }

        this.finishLayout();
    }

    @Override
    public int getAxisCount() {
        return 2;
    }

    @Override
    protected void applyChildEffects() {
        for (ChartElement chartElement : this.getChildren()) {
            chartElement.render();
        }
    }
}
