package com.aspose.slides;

/**
 * A chart: its type and data, its plot area, title, legend, walls and text format, and how it
 * treats hidden and blank cells.
 */
public interface IChart extends ISlideComponent {
    /**
     * The chart type code (see ChartTypeCharacterizer).
     */
    int getType();

    IChartData getChartData();

    IChartPlotArea getPlotArea();

    /**
     * The chart's place and size on the slide, in points.
     */
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    IChartTitle getChartTitle();

    IAxesManager getAxes();

    /**
     * The theme override of the chart.
     */
    IOverrideThemeManager getThemeManager();

    /**
     * The shapes drawn over the chart, or null when it has none.
     */
    IGroupShape getUserShapes();

    /**
     * Whether the chart shows its title.
     */
    boolean hasTitle();

    void setTitle(boolean value);

    ILegend getLegend();

    /**
     * Whether the chart shows its legend.
     */
    boolean hasLegend();

    /**
     * The text format the chart's text elements inherit.
     */
    IChartTextFormat getTextFormat();

    /**
     * The 3-D view of the chart: rotation, perspective, depth and height.
     */
    IRotation3D getRotation3D();

    /**
     * The fill of the chart area.
     */
    IFillFormat getFillFormat();

    /**
     * The outline of the chart area.
     */
    ILineFormat getLineFormat();

    /**
     * The effects of the chart area.
     */
    IEffectFormat getEffectFormat();

    /**
     * The 3-D format of the chart area.
     */
    IThreeDFormat getThreeDFormat();

    IChartWall getFloor();

    IChartWall getBackWall();

    IChartWall getSideWall();

    /**
     * Whether only the data of visible worksheet cells is plotted.
     */
    boolean getPlotVisibleCellsOnly();

    /**
     * How blank cells are shown (as gaps, as zero or spanned by the line), as a code.
     */
    int getDisplayBlanksAs();

    /**
     * Whether data labels are shown for values above the axis maximum.
     */
    boolean getShowDataLabelsOverMaximum();

    boolean hasRoundedCorners();

    void setRoundedCorners(boolean value);

    void setPlotVisibleCellsOnly(boolean value);

    void setDisplayBlanksAs(int value);

    void setShowDataLabelsOverMaximum(boolean value);

    /**
     * The chart style, counted from 0 (style number 1 reads 0).
     */
    int getStyle();
}
