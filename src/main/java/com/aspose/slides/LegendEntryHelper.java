package com.aspose.slides;

/**
 * Which entries the legend lists: one per data point of the first series, or one per series and
 * trendline.
 */
final class LegendEntryHelper {
    private LegendEntryHelper() {
    }

    /**
     * Whether the legend lists the data points of the first series, each with its own entry: the
     * test LegendEntryCollection.getCount counts them by (colours varying by point, or a
     * pie chart, which draws its first series only), so that every counted entry can be read.
     */
    static boolean usesDataPointEntries(IChartSeriesCollection series) {
        return LegendLayoutHelper.hasVaryingColors(((ChartSeriesCollection) series).getChartData().getChart())
            || (series.size() >= 1 && ChartTypeCharacterizer.isChartTypePie(series.get_Item(0).getType()));
    }
}
