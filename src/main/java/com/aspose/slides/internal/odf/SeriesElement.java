package com.aspose.slides.internal.odf;

/**
 * A series of a chartEx plot area (cx:series) as the chart readers see it: the kind of chart it is
 * laid out as. {@link SeriesEntry} is the element read and written.
 */
public interface SeriesElement
{
    /**
     * The layout of the series (layoutId): 1 boxWhisker, 2 clusteredColumn, 3 funnel, 4 paretoLine,
     * 5 regionMap, 6 sunburst, 7 treemap, 8 waterfall; 0 when absent or unknown.
     */
    int getSeriesType();
}
