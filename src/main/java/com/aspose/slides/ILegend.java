package com.aspose.slides;

/**
 * A chart's legend: its entries, its position code, whether it overlays the plot area, and its
 * place and size as fractions of the chart.
 */
public interface ILegend extends IChartComponent, ILayoutable {
    /**
     * The fill, line and effects of the legend.
     */
    IFormat getFormat();

    ILegendEntryCollection getEntries();

    /**
     * The text format of the legend entries.
     */
    IChartTextFormat getTextFormat();

    /**
     * The legend position code (bottom, left, right, top or top right).
     */
    int getPosition();

    void setPosition(int value);

    /**
     * Whether the legend may overlap the plot area.
     */
    boolean getOverlay();

    void setOverlay(boolean value);

    float getX();

    void setX(float value);

    float getY();

    void setY(float value);

    float getWidth();

    void setWidth(float value);

    float getHeight();

    void setHeight(float value);

    float getRight();

    float getBottom();
}
