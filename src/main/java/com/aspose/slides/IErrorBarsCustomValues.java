package com.aspose.slides;

/**
 * The custom error bar values of one data point, in each direction.
 */
public interface IErrorBarsCustomValues {
    IDoubleChartValue getXMinus();

    IDoubleChartValue getXPlus();

    IDoubleChartValue getYMinus();

    IDoubleChartValue getYPlus();
}
