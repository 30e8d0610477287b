package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The data points of a series, and where each kind of their values comes from (a data source type:
 * 0 for worksheet cells, otherwise a kind of literal).
 */
public interface IChartDataPointCollection extends IGenericEnumerable<IChartDataPoint> {
    /**
     * The number of data points.
     */
    int size();

    /**
     * The data point at the given zero-based position.
     */
    IChartDataPoint get_Item(int index);

    /**
     * The data point with the given index in the series, created when the series has none yet.
     */
    IChartDataPoint getOrCreateDataPointByIdx(long index);

    int getDataSourceTypeForXValues();

    void setDataSourceTypeForXValues(int value);

    int getDataSourceTypeForYValues();

    void setDataSourceTypeForYValues(int value);

    int getDataSourceTypeForBubbleSizes();

    void setDataSourceTypeForBubbleSizes(int value);

    int getDataSourceTypeForValues();

    void setDataSourceTypeForValues(int value);
}
