package com.aspose.slides;

/**
 * The layout of a chart drawn from its one series (funnel, sunburst, treemap): it spans the plot it
 * is given and draws the series' points within it.
 */
abstract class SingleSeriesLayout extends ChartElement {
    final ChartSeriesAdapter2 seriesAdapter;

    SingleSeriesLayout(ChartSeriesAdapter2 seriesAdapter) {
        this.seriesAdapter = seriesAdapter;
    }

    final ChartSeriesAdapter2 getSeriesAdapter() {
        return seriesAdapter;
    }

    /**
     * The layout spans the plot it is given.
     */
    @Override
    protected void measure(LayoutPoint available) {
        setWidth(available.getWidth());
        setHeight(available.getHeight());
    }
}
