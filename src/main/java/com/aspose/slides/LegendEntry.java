package com.aspose.slides;

/**
 * One entry of a laid-out legend or data table: a series (kind 1) or a trendline (kind 2), with
 * the text shown for it and the legend properties it was made from.
 */
class LegendEntry {
    private LegendEntryProperties properties;
    private Chart chart;
    private String name;
    private int kind;
    private ChartSeriesAdapter2 series;
    private ChartAxisHost axisHost;

    /**
     * An entry made from the legend properties of a series or data point.
     */
    LegendEntry(LegendEntryProperties properties) {
        this.properties = properties;
        this.chart = (Chart) properties.getChart();
    }

    /**
     * An entry that has no legend properties of its own, as a trendline's.
     */
    LegendEntry(Chart chart) {
        this.chart = chart;
    }

    final LegendEntryProperties getProperties() {
        return properties;
    }

    final Chart getChart() {
        return chart;
    }

    final String getText() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    /**
     * 1 for a series entry, 2 for a trendline entry.
     */
    final int getKind() {
        return kind;
    }

    final void setKind(int value) {
        kind = value;
    }

    /** The same as getKind. */
    final int getEntryType() {
        return kind;
    }

    final ChartSeriesAdapter2 getSeries() {
        return series;
    }

    final void setSeries(ChartSeriesAdapter2 value) {
        series = value;
    }

    /** The same as getSeries. */
    final ChartSeriesAdapter2 getSeriesAdapter() {
        return series;
    }

    /** The same as getSeries. */
    final ChartSeriesAdapter2 getSeriesRef() {
        return series;
    }

    /**
     * The trendline of a trendline entry.
     */
    final ChartAxisHost getAxisHost() {
        return axisHost;
    }

    final void setAxisHost(ChartAxisHost value) {
        axisHost = value;
    }

    /** The same as getAxisHost. */
    final ChartAxisHost getLineItem() {
        return axisHost;
    }
}
