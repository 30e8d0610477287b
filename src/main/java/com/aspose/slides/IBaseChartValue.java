package com.aspose.slides;

/**
 * A value of a chart component that is taken either from the chart's worksheet or from a literal,
 * as the data source type says.
 */
public interface IBaseChartValue {
    /**
     * The data source: the cell or the literal value, as the data source type selects.
     */
    Object getData();

    void setData(Object value);

    /**
     * Where the value comes from: 0 for a worksheet cell, otherwise the kind of literal.
     */
    int getDataSourceType();

    void setDataSourceType(int value);
}
