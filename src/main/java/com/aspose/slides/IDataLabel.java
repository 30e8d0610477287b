package com.aspose.slides;

/**
 * The data label of one chart data point: its format, its cell value, and its place and size
 * relative to the chart.
 */
public interface IDataLabel extends IChartComponent {
    IDataLabelFormat getDataLabelFormat();

    /**
     * The worksheet cell whose text the label shows when its format says so.
     */
    IChartDataCell getValueFromCell();

    void setValueFromCell(IChartDataCell value);

    /**
     * Whether the label is shown.
     */
    boolean isVisible();

    /**
     * Hides the label.
     */
    void hide();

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
     * The place and size the label was last laid out with.
     */
    float getActualX();

    float getActualY();

    float getActualWidth();

    float getActualHeight();

    /**
     * The label's text as last laid out.
     */
    String getActualLabelText();
}
