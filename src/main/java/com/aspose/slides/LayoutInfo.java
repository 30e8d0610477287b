package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;

/**
 * The manual layout of a plot area (layout target type 0): the plot's size comes from the chart's
 * layout, not from the space the plot area is given.
 */
class LayoutInfo {
    private final PlotAreaLayout plotArea;
    private final ChartLayoutManager2 chartContext;

    public LayoutInfo(PlotAreaLayout plotArea, ChartLayoutManager2 chartContext) {
        this.plotArea = plotArea;
        this.chartContext = chartContext;
    }

    final PlotAreaLayout getPlotArea() {
        return plotArea;
    }

    /**
     * Sets the target to the plot size the chart's layout gives the plot area.
     */
    final void apply(LayoutPoint targetLocation) {
        PointF2[] location = { new PointF2() };
        SizeF[] size = { new SizeF() };
        chartContext.computeLayoutBounds(chartContext.getChartLayout().getChart().getPlotArea(), location, size);
        targetLocation.setX(size[0].getWidth());
        targetLocation.setY(size[0].getHeight());
    }
}
