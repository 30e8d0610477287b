package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontInfo;

/**
 * A trendline of a laid-out series: the trendline model with the series adapter it belongs to.
 * The trendline layouts fit their lines from it, and the legend lists it as a trendline entry.
 */
class ChartAxisHost {
    private final Trendline trendline;
    private final ChartSeriesAdapter2 series;

    ChartAxisHost(Trendline trendline, ChartSeriesAdapter2 series) {
        this.trendline = trendline;
        this.series = series;
    }

    final Trendline getTrendline() {
        return trendline;
    }

    /**
     * The same as getTrendline: the model whose format the trendline is drawn with.
     */
    final Trendline getFormatSource() {
        return trendline;
    }

    final ChartSeriesAdapter2 getSeriesAdapter() {
        return series;
    }

    /**
     * The chart layout of the series.
     */
    final ChartLayout getChart() {
        return series.getChart();
    }

    /**
     * The name the legend shows for the trendline.
     */
    final String getIndex() {
        return trendline.getTrendlineName();
    }

    /**
     * The same as getIndex: the text of the trendline's legend sample.
     */
    final String getSampleSource() {
        return getIndex();
    }

    /**
     * The font of the trendline's label (its equation and R squared value), from its text format.
     */
    final FontInfo getFont() {
        return getChart().getChart().getTextFont(trendline.getTextFormat());
    }

    /**
     * The default colour of the trendline: that of its series.
     */
    final ArgbColor getColor() {
        return series.getSeries().getSeriesColor();
    }

    /** The same as getColor. */
    final ArgbColor getAccentColor() {
        return getColor();
    }
}
