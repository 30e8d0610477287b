package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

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
     * Draws every series' area first, then the group's drop lines over them, and then each series'
     * labels and connectors, so that a later series' area does not cover the labels of the series
     * behind it.
     */
    @Override
    protected void applyChildEffects() {
        for (ChartElement child : getChildren()) {
            if (child.isVisible()) {
                child.draw();
            }
        }
        drawDropLines();
        for (ChartElement child : getChildren()) {
            if (child.isVisible()) {
                child.renderChildren(child.getLayoutSize());
            }
        }
    }

    /**
     * Where the series group has drop lines (c:dropLines), a line at each category from the
     * category axis to the area's edge farthest from it on each side, as a line group draws them
     * (StockChartLayout).
     */
    private void drawDropLines() {
        if (elements.size() == 0 || !((ChartSeriesGroup) getSeriesGroup()).hasDropLines()) {
            return;
        }
        AxisElement first = elements.get_Item(0);
        float axisY = first.getAbsoluteY() + valueAxis.getCrossingPosition();
        for (int i = 0; i < first.dataSeries.size(); i++) {
            float x = first.getAbsoluteX() + first.dataSeries.get_Item(i).getX();
            float high = axisY;
            float low = axisY;
            for (int e = 0; e < elements.size(); e++) {
                if (i < elements.get_Item(e).dataSeries.size()) {
                    float y = elements.get_Item(e).getAbsoluteY() + elements.get_Item(e).dataSeries.get_Item(i).getY();
                    high = Math.min(high, y);
                    low = Math.max(low, y);
                }
            }
            drawDropLines(first.getSeriesAdapter(), new PointF2(x, high), new PointF2(x, low), axisY);
        }
    }
}
