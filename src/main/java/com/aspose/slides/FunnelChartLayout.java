package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The layout of a funnel chart: the points of its one series as horizontal bars, one per category
 * from the top down, each centred across the plot and as wide against the plot's width as its
 * value (without sign) is against the largest one. The categories share the plot's height in
 * equal slots; a bar is as high as its slot less the gap, a percentage (the series' gap width)
 * of the bar's height. Empty points leave their slot free.
 */
class FunnelChartLayout extends SingleSeriesLayout {
    private final AxisElementBase categoryAxis;

    FunnelChartLayout(ChartSeriesAdapter2 seriesAdapter, AxisElementBase categoryAxis) {
        super(seriesAdapter);
        this.categoryAxis = categoryAxis;
    }

    /** The axis the categories are listed on, beside the bars; null when there is none. */
    final AxisElementBase getCategoryAxis() {
        return categoryAxis;
    }

    /**
     * The box of the bar of the point at the index, in chart space; null for an empty point or
     * when no point has a value.
     */
    final RectangleF getBarBounds(int index) {
        List<DataPoint2> points = seriesAdapter.getPoints();
        DataPoint2 point = points.get_Item(index);
        double largest = getLargestValue();
        if (point.isEmpty() || largest == 0) {
            return null;
        }
        float slot = getHeight() / points.size();
        float barHeight = slot / (1f + seriesAdapter.getSeries().getGapWidth() / 100f);
        float barWidth = (float) (Math.abs(point.getValue()) / largest) * getWidth();
        float x = getAbsoluteX() + (getWidth() - barWidth) / 2f;
        float y = getAbsoluteY() + slot * index + (slot - barHeight) / 2f;
        return new RectangleF(x, y, barWidth, barHeight);
    }

    private double getLargestValue() {
        double largest = 0;
        List<DataPoint2> points = seriesAdapter.getPoints();
        for (int i = 0; i < points.size(); i++) {
            if (!points.get_Item(i).isEmpty()) {
                largest = Math.max(largest, Math.abs(points.get_Item(i).getValue()));
            }
        }
        return largest;
    }

    /**
     * Draws each bar in its point's fill and outline.
     */
    @Override
    protected void draw() {
        List<DataPoint2> points = seriesAdapter.getPoints();
        for (int i = 0; i < points.size(); i++) {
            RectangleF bar = getBarBounds(i);
            if (bar != null && bar.getWidth() > 0) {
                points.get_Item(i).drawFill(bar);
                points.get_Item(i).drawOutline(bar);
            }
        }
    }
}
