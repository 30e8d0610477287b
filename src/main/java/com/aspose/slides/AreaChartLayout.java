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

    /**
     * Draws every series' area first and then each series' labels and connectors, so that a later
     * series' area does not cover the labels of the series behind it.
     */
    @Override
    protected void applyChildEffects() {
        for (ChartElement child : getChildren()) {
            if (child.isVisible()) {
                child.draw();
            }
        }
        for (ChartElement child : getChildren()) {
            if (child.isVisible()) {
                child.renderChildren(child.getLayoutSize());
            }
        }
    }
}
