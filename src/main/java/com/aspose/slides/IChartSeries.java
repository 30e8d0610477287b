package com.aspose.slides;

/**
 * A series of a chart: its type, its data points and their labels, and their number formats.
 */
public interface IChartSeries extends IChartComponent {
    /**
     * The series' chart type code.
     */
    int getType();

    /**
     * Whether the series is plotted on the secondary axes.
     */
    boolean getPlotOnSecondAxis();

    /**
     * The series name, as text or as workbook cells.
     */
    IStringChartValue getName();

    IChartDataPointCollection getDataPoints();

    IDataLabelCollection getLabels();

    /**
     * The group the series is drawn in.
     */
    IChartSeriesGroup getParentSeriesGroup();

    /**
     * The number format of the values, or null when none is set.
     */
    String getNumberFormatOfValues();

    String getNumberFormatOfXValues();

    String getNumberFormatOfYValues();

    /**
     * The hole size of a doughnut series, in percent of its diameter.
     */
    byte getDoughnutHoleSize();

    /**
     * The trendlines of the series; null for chart types that take none.
     */
    ITrendlineCollection getTrendLines();
}
