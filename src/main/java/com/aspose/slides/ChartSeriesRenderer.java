package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesLayoutProperties;
import com.aspose.slides.internal.odf.SeriesLayoutTarget;

/**
 * Carries the layout properties of a chart series (cx:layoutPr, {@link SeriesLayoutProperties})
 * between the series and its element in chart data; a subclass per chart type knows which of
 * the series' settings stand there.
 */
abstract class ChartSeriesRenderer {
    /**
     * Puts the series' layout settings into the series element as its layout properties.
     */
    abstract void layoutSeries(ChartSeries series, SeriesLayoutTarget target);

    /**
     * Takes the layout settings that the series element's layout properties hold into the series.
     */
    abstract void renderSeries(ChartSeries series, SeriesLayoutProperties properties);
}
