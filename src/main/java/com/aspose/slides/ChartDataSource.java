package com.aspose.slides;

/**
 * A data source type kept in one place for several chart values, such as the values of one kind
 * of a series' data points: a value built with it reads and writes its type here, so changing the
 * type through one value changes it for all of them. 0 means worksheet cells; other codes are
 * kinds of literals.
 */
class ChartDataSource {
    private int dataSourceType;

    final int getDataSourceType() {
        return dataSourceType;
    }

    final void setDataSourceType(int value) {
        dataSourceType = value;
    }
}
