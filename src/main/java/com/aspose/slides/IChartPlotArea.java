package com.aspose.slides;

/**
 * The plot area of a chart: its place and size as fractions of the chart, whether they are
 * calculated, what the place is measured around, and the place and size last laid out.
 */
public interface IChartPlotArea extends IChartComponent, ILayoutable {
    /**
     * The fill, line and effects of the plot area.
     */
    IFormat getFormat();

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

    /**
     * Whether the place and size are calculated rather than given.
     */
    boolean isLocationAutocalculated();

    /**
     * Whether the place is measured around the inner plot area or around it with its axis labels.
     */
    int getLayoutTargetType();

    void setLayoutTargetType(int value);

    float getActualX();

    float getActualY();

    float getActualWidth();

    float getActualHeight();
}
