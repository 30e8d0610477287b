package com.aspose.slides;

/**
 * Where the custom error bar values of a series' data points come from, for each of the four
 * kinds (negative and positive X, negative and positive Y). Each kind keeps its data source type in
 * one ChartDataSource that the values of all points share, so setting the type here changes it for
 * every point (0 means worksheet cells, other codes kinds of literals).
 */
class DataSourceTypeForErrorBarsCustomValues {
    private final ChartDataSource xMinusValuesSource = new ChartDataSource();
    private final ChartDataSource xPlusValuesSource = new ChartDataSource();
    private final ChartDataSource yMinusValuesSource = new ChartDataSource();
    private final ChartDataSource yPlusValuesSource = new ChartDataSource();

    /**
     * The shared source of the negative X values of all points.
     */
    final ChartDataSource getXMinusValuesSource() {
        return xMinusValuesSource;
    }

    public final int getDataSourceTypeForXMinusValues() {
        return xMinusValuesSource.getDataSourceType();
    }

    public final void setDataSourceTypeForXMinusValues(int value) {
        xMinusValuesSource.setDataSourceType(value);
    }

    /**
     * The shared source of the positive X values of all points.
     */
    final ChartDataSource getXPlusValuesSource() {
        return xPlusValuesSource;
    }

    public final int getDataSourceTypeForXPlusValues() {
        return xPlusValuesSource.getDataSourceType();
    }

    public final void setDataSourceTypeForXPlusValues(int value) {
        xPlusValuesSource.setDataSourceType(value);
    }

    /**
     * The shared source of the negative Y values of all points.
     */
    final ChartDataSource getYMinusValuesSource() {
        return yMinusValuesSource;
    }

    public final int getDataSourceTypeForYMinusValues() {
        return yMinusValuesSource.getDataSourceType();
    }

    public final void setDataSourceTypeForYMinusValues(int value) {
        yMinusValuesSource.setDataSourceType(value);
    }

    /**
     * The shared source of the positive Y values of all points.
     */
    final ChartDataSource getYPlusValuesSource() {
        return yPlusValuesSource;
    }

    public final int getDataSourceTypeForYPlusValues() {
        return yPlusValuesSource.getDataSourceType();
    }

    public final void setDataSourceTypeForYPlusValues(int value) {
        yPlusValuesSource.setDataSourceType(value);
    }
}
