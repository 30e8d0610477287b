package com.aspose.slides;

/**
 * A trendline of a chart series: its type and parameters, how far it reaches beyond the data,
 * what it displays, and its legend entry.
 */
public interface ITrendline extends IChartComponent {
    /**
     * The line and effects of the trendline.
     */
    IFormat getFormat();

    void setFormat(IFormat value);

    /**
     * The trendline type code (exponential, linear, logarithmic, moving average, polynomial or
     * power).
     */
    int getTrendlineType();

    void setTrendlineType(int value);

    /**
     * The name shown for the trendline in the legend.
     */
    String getTrendlineName();

    void setTrendlineName(String value);

    /**
     * How far the trendline reaches back before the first point, in x units.
     */
    double getBackward();

    void setBackward(double value);

    /**
     * How far the trendline reaches forward beyond the last point, in x units.
     */
    double getForward();

    void setForward(double value);

    /**
     * The value where the trendline crosses the value axis.
     */
    double getIntercept();

    void setIntercept(double value);

    /**
     * The order of a polynomial trendline.
     */
    byte getOrder();

    void setOrder(byte value);

    /**
     * The period of a moving average trendline.
     */
    byte getPeriod();

    void setPeriod(byte value);

    boolean getDisplayEquation();

    void setDisplayEquation(boolean value);

    boolean getDisplayRSquaredValue();

    void setDisplayRSquaredValue(boolean value);

    /**
     * The trendline's entry in the chart legend.
     */
    ILegendEntryProperties getRelatedLegendEntry();
}
