package com.aspose.slides;

/**
 * The error bars of a series in one direction: their type, how their value is given, the value,
 * end caps and visibility.
 */
public interface IErrorBarsFormat extends IChartComponent {
    /**
     * The line and effects of the error bars.
     */
    IFormat getFormat();

    void setFormat(IFormat value);

    /**
     * The error bar type code (both, minus or plus).
     */
    int getType();

    void setType(int value);

    /**
     * How the value is given (fixed, percentage, standard deviation, standard error or custom).
     */
    int getValueType();

    void setValueType(int value);

    float getValue();

    void setValue(float value);

    boolean hasEndCap();

    void setEndCap(boolean value);

    boolean isVisible();

    void setVisible(boolean value);
}
