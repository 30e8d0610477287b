package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The group of a stock chart: one LinePlotLayout per series (high, low, close, with open first in
 * the open-high-low-close types), in the given order, each drawn in its own format. At each
 * category the group draws a high-low line from the lowest to the highest value of the series
 * there, when the series group's high-low lines have a line (a fill other than none), and an up
 * or down bar from the first series' value (the open) to the last one's (the close), when the
 * format of such bars defines a fill. A line chart's group is drawn the same way (ChartLayoutBuilder):
 * it has high-low lines only where its series group has them (c:hiLowLines). Where the series group
 * has drop lines (c:dropLines), a line runs from the category axis to the value farthest from it on
 * each side.
 */
class StockChartLayout extends AxisElementGroup {
    StockChartLayout(ChartSeriesAdapter2[] series, AxisElementBase axis, AxisElementBase crossAxis) {
        super(axis, crossAxis);
        for (ChartSeriesAdapter2 adapter : series) {
            LinePlotLayout layout = new LinePlotLayout(this, adapter);
            elements.addItem(layout);
            addElement(layout);
        }
        finishLayout();
    }

    /**
     * The high-low lines and up and down bars are drawn first; the series and their points over
     * them.
     */
    @Override
    protected void draw() {
        if (elements.size() == 0) {
            return;
        }
        ChartSeriesGroup seriesGroup = (ChartSeriesGroup) getSeriesGroup();
        ChartSeriesAdapter2 firstAdapter = elements.get_Item(0).getSeriesAdapter();
        LineFormat hiLowLine = (LineFormat) seriesGroup.getHiLowLinesFormat().getLine();
        int type = firstAdapter.getSeries().getType();
        boolean drawHiLow = hiLowLine.getFillFormat().getFillType() != FillType.NoFill
                && (type >= 58 && type <= 61 || seriesGroup.hasHiLowLines());
        // the category axis' place along the value axis, in chart space
        float axisY = elements.get_Item(0).getAbsoluteY() + valueAxis.getCrossingPosition();
        IUpDownBarsManager upDownBars = seriesGroup.getUpDownBars();
        boolean drawBars = elements.size() > 1
                && (((UpDownBarsManager) upDownBars).isShown()
                    || upDownBars.getUpBarsFormat().getFill().getFillType() != FillType.NotDefined
                    || upDownBars.getDownBarsFormat().getFill().getFillType() != FillType.NotDefined);

        int count = 0;
        for (int e = 0; e < elements.size(); e++) {
            count = Math.max(count, elements.get_Item(e).values.size());
        }
        // A bar takes its category's slot less the gap, which is a percentage of the bar width.
        float slot = count == 0 ? 0 : categoryAxis.getWidth() / count;
        float barWidth = slot / (1f + seriesGroup.getGapWidth() / 100f);

        for (int i = 0; i < count; i++) {
            PointF2 low = null;
            PointF2 high = null;
            for (int e = 0; e < elements.size(); e++) {
                PointF2 position = ((LinePlotLayout) elements.get_Item(e)).getPointPosition(i);
                if (position == null) {
                    continue;
                }
                // Positions grow downwards: the highest value has the smallest y.
                if (low == null || position.getY() > low.getY()) {
                    low = position;
                }
                if (high == null || position.getY() < high.getY()) {
                    high = position;
                }
            }
            if (drawHiLow && low != null && high != null && low != high) {
                firstAdapter.drawHiLowLines(new PointF2(high.getX(), high.getY()), new PointF2(high.getX(), low.getY()));
            }
            if (seriesGroup.hasDropLines()) {
                drawDropLines(firstAdapter, high, low, axisY);
            }
            if (drawBars) {
                PointF2 open = ((LinePlotLayout) elements.get_Item(0)).getPointPosition(i);
                PointF2 close = ((LinePlotLayout) elements.get_Item(elements.size() - 1)).getPointPosition(i);
                if (open != null && close != null) {
                    float top = Math.min(open.getY(), close.getY());
                    RectangleF bar = new RectangleF(open.getX() - barWidth / 2f, top, barWidth, Math.abs(open.getY() - close.getY()));
                    firstAdapter.drawUpDownBars(bar, close.getY() <= open.getY());
                }
            }
        }
    }
}
