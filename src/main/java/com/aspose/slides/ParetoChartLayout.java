package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The group of a Pareto chart: the values of each series as bars in order of size, the largest
 * first, one per category slot along the first axis, and a line through the running total of
 * those values as a share of their sum, from the bottom of the plot (none) to its top (all), at
 * the middle of each slot. Several series share a slot side by side, each with its own line.
 * Empty points are left out; the values are taken without sign.
 */
class ParetoChartLayout extends AxisElementGroup {
    private final ChartSeriesAdapter2[] series;

    ParetoChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        this.series = series;
    }

    /**
     * The values of the series without sign, largest first, empty points left out.
     */
    private static double[] getSortedValues(ChartSeriesAdapter2 adapter) {
        double[] values = HistogramChartLayout.getValues(adapter);
        for (int i = 0; i < values.length; i++) {
            values[i] = Math.abs(values[i]);
        }
        java.util.Arrays.sort(values);
        for (int i = 0, j = values.length - 1; i < j; i++, j--) {
            double swap = values[i];
            values[i] = values[j];
            values[j] = swap;
        }
        return values;
    }

    /**
     * Along the first axis the group spans its bars: from 0 to the largest number of values.
     */
    @Override
    void computeFirstExtent(double[] min, double[] max) {
        min[0] = 0;
        max[0] = 0;
        for (ChartSeriesAdapter2 adapter : series) {
            max[0] = Math.max(max[0], getSortedValues(adapter).length);
        }
    }

    /**
     * Along the second axis the group spans the values: from 0 to the largest.
     */
    @Override
    void computeSecondExtent(double[] min, double[] max) {
        min[0] = 0;
        max[0] = 0;
        for (ChartSeriesAdapter2 adapter : series) {
            double[] values = getSortedValues(adapter);
            if (values.length > 0) {
                max[0] = Math.max(max[0], values[0]);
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
            values[s] = getSortedValues(series[s]);
            slots = Math.max(slots, values[s].length);
        }
        if (slots == 0) {
            return;
        }
        float slot = categoryAxis.getWidth() / slots;
        float barWidth = slot / series.length;
        float base = valueAxis.getCoordinate(0);
        for (int s = 0; s < series.length; s++) {
            double total = 0;
            for (double value : values[s]) {
                total += value;
            }
            List<PointF2> line = new List<PointF2>();
            double running = 0;
            for (int i = 0; i < values[s].length; i++) {
                float top = valueAxis.getCoordinate(values[s][i]);
                series[s].drawBar(new RectangleF(getAbsoluteX() + slot * i + barWidth * s, getAbsoluteY() + Math.min(top, base),
                        barWidth, Math.abs(base - top)));
                running += values[s][i];
                float share = total == 0 ? 0 : (float) (running / total);
                line.addItem(new PointF2(getAbsoluteX() + slot * i + slot / 2f, getAbsoluteY() + getHeight() * (1f - share)));
            }
            if (line.size() > 1) {
                LineGeometry geometry = new LineGeometry();
                try {
                    geometry.addLines(line.toArray(new PointF2[0]));
                    series[s].draw(geometry);
                } finally {
                    geometry.dispose();
                }
            }
        }
    }
}
