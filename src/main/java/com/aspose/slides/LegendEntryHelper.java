package com.aspose.slides;

/**
 * Which entries the legend lists: one per data point of the first series, or one per series and
 * trendline.
 */
final class LegendEntryHelper {
    private LegendEntryHelper() {
    }

    /**
     * Whether the legend lists the data points of the first series, each with its own entry: so
     * when that series gives each of its points its own colour.
     */
    static boolean usesDataPointEntries(IChartSeriesCollection series) {
        return ((ChartSeries) series.get_Item(0)).isColorVaried();
    }
}
