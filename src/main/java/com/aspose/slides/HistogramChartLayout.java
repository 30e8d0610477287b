package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The group of a histogram: the values of each series counted into bins of equal width, one bar
 * per bin as high as its count, the bins side by side along the first (category) axis. The bins
 * start at the smallest value; their width follows the normal reference rule (3.5 standard
 * deviations over the cube root of the number of values), one bin for values that do not vary.
 * A bin holds the values above its start up to its end, the first one its start as well. The bars
 * of a bin touch those of the next, as histogram bars do; several series share a bin's slot side
 * by side. Empty points are not counted. Subclasses draw other bars the same way (getBarValues).
 */
class HistogramChartLayout extends AxisElementGroup {
    private final ChartSeriesAdapter2[] series;

    HistogramChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        this.series = series;
    }

    /**
     * The values of the series' points that are not empty.
     */
    static double[] getValues(ChartSeriesAdapter2 adapter) {
        List<DataPoint2> points = adapter.getPoints();
        int count = 0;
        for (int i = 0; i < points.size(); i++) {
            if (!points.get_Item(i).isEmpty()) {
                count++;
            }
        }
        double[] values = new double[count];
        int k = 0;
        for (int i = 0; i < points.size(); i++) {
            if (!points.get_Item(i).isEmpty()) {
                values[k++] = points.get_Item(i).getValue();
            }
        }
        return values;
    }

    /**
     * The counts of the series' values in each bin.
     */
    static double[] computeBins(ChartSeriesAdapter2 adapter) {
        double[] values = getValues(adapter);
        if (values.length == 0) {
            return new double[0];
        }
        double min = values[0];
        double max = values[0];
        double sum = 0;
        for (double value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
            sum += value;
        }
        double mean = sum / values.length;
        double squares = 0;
        for (double value : values) {
            squares += (value - mean) * (value - mean);
        }
        double deviation = Math.sqrt(squares / values.length);
        double width = 3.5 * deviation / Math.cbrt(values.length);
        int binCount = width <= 0 || max == min ? 1 : (int) Math.ceil((max - min) / width);

        double[] bins = new double[binCount];
        for (double value : values) {
            int bin = binCount == 1 ? 0 : (int) Math.ceil((value - min) / width) - 1;
            bins[Math.max(0, Math.min(binCount - 1, bin))]++;
        }
        return bins;
    }

    /**
     * The heights of the series' bars, one a slot along the first axis: the counts of its bins.
     */
    double[] getBarValues(ChartSeriesAdapter2 adapter) {
        return computeBins(adapter);
    }

    /**
     * Along the first axis the group spans its slots: from 0 to the largest number of bars of its
     * series.
     */
    @Override
    void computeFirstExtent(double[] min, double[] max) {
        min[0] = 0;
        max[0] = 0;
        for (ChartSeriesAdapter2 adapter : series) {
            max[0] = Math.max(max[0], getBarValues(adapter).length);
        }
    }

    /**
     * Along the second axis the group spans the bars' heights: from 0 to the largest.
     */
    @Override
    void computeSecondExtent(double[] min, double[] max) {
        min[0] = 0;
        max[0] = 0;
        for (ChartSeriesAdapter2 adapter : series) {
            for (double value : getBarValues(adapter)) {
                max[0] = Math.max(max[0], value);
            }
        }
    }

    @Override
    protected void measure(LayoutPoint available) {
        setWidth(available.getWidth());
        setHeight(available.getHeight());
    }

    @Override
    protected void draw() {
        int slots = 0;
        double[][] values = new double[series.length][];
        for (int s = 0; s < series.length; s++) {
            values[s] = getBarValues(series[s]);
            slots = Math.max(slots, values[s].length);
        }
        if (slots == 0) {
            return;
        }
        float slot = categoryAxis.getWidth() / slots;
        float barWidth = slot / series.length;
        for (int s = 0; s < series.length; s++) {
            drawSeries(series[s], values[s], slot, barWidth * s, barWidth);
        }
    }

    /**
     * Draws the bars of a series, one a slot from the left, each at the offset within its slot.
     */
    void drawSeries(ChartSeriesAdapter2 adapter, double[] values, float slot, float offset, float barWidth) {
        float base = valueAxis.getCoordinate(0);
        for (int i = 0; i < values.length; i++) {
            float top = valueAxis.getCoordinate(values[i]);
            adapter.drawBar(new RectangleF(getAbsoluteX() + slot * i + offset, getAbsoluteY() + Math.min(top, base),
                    barWidth, Math.abs(base - top)));
        }
    }
}
