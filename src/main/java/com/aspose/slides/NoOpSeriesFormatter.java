/*
 * Series renderer whose layout and render steps both do nothing, so a series given to it is
 * neither laid out nor drawn.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesLayoutProperties;
import com.aspose.slides.internal.odf.SeriesLayoutTarget;

class NoOpSeriesFormatter extends ChartSeriesRenderer {
    @Override
    void layoutSeries(ChartSeries series, SeriesLayoutTarget properties)

    {
        // Does nothing.
    }

    @Override
    void renderSeries(ChartSeries series, SeriesLayoutProperties dimensions)

    {
        // Does nothing.
    }
}
