package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * The group of a Pareto chart: the values of each series as bars in order of size, the largest
 * first, one per category slot along the first axis, and a line through the running total of
 * those values as a share of their sum, from the bottom of the plot (none) to its top (all), at
 * the middle of each slot. Several series share a slot side by side, each with its own line.
 * Empty points are left out; the values are taken without sign. The bars stand as a histogram's
 * bins do.
 */
class ParetoChartLayout extends HistogramChartLayout {
    ParetoChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(series, axis, crossAxis);
    }

    /**
     * The values of the series without sign, largest first, empty points left out.
     */
    @Override
    double[] getBarValues(ChartSeriesAdapter2 adapter) {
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
     * Draws the bars of the series, then its line through their running total.
     */
    @Override
    void drawSeries(ChartSeriesAdapter2 adapter, double[] values, float slot, float offset, float barWidth) {
        super.drawSeries(adapter, values, slot, offset, barWidth);
        double total = 0;
        for (double value : values) {
            total += value;
        }
        List<PointF2> line = new List<PointF2>();
        double running = 0;
        for (int i = 0; i < values.length; i++) {
            running += values[i];
            float share = total == 0 ? 0 : (float) (running / total);
            line.addItem(new PointF2(getAbsoluteX() + slot * i + slot / 2f, getAbsoluteY() + getHeight() * (1f - share)));
        }
        if (line.size() > 1) {
            LineGeometry geometry = new LineGeometry();
            try {
                geometry.addLines(line.toArray(new PointF2[0]));
                adapter.draw(geometry);
            } finally {
                geometry.dispose();
            }
        }
    }
}
