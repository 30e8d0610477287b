package com.aspose.slides;

/**
 * A group of series that are drawn together in one chart type on one pair of axes.
 */
public interface IChartSeriesGroup {
    /**
     * The group's type: the normalized chart type of its series (see
     * ChartTypeCharacterizer.normalizeType).
     */
    int getType();

    /**
     * Whether the group is plotted on the secondary axes.
     */
    boolean getPlotOnSecondAxis();

    /**
     * The space between the bars or columns of neighbouring categories, in percent of a bar's
     * width.
     */
    int getGapWidth();

    /**
     * The depth of the space between the series of a 3-D chart, in percent of a bar's width.
     */
    int getGapDepth();

    /**
     * The up and down bars of the group (line and stock charts).
     */
    IUpDownBarsManager getUpDownBars();

    /**
     * How far the bars of the series overlap, in percent of a bar's width (negative values leave
     * a gap).
     */
    int getOverlap();

    /**
     * Whether the group draws lines between its series (stacked bars, pie of pie and bar of pie).
     */
    boolean hasSeriesLines();
}
