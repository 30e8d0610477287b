package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The box of one point of a box and whisker series: measured to the span from the third to the
 * first quartile, then placed by the series layout at the third quartile with its height set to
 * the distance down to the median. It is drawn as the whole box, filled and outlined in the
 * series' format, with the median line across it. Like the whiskers beside it, it draws at its
 * own x and y.
 */
class BoxWhiskerBox extends ChartElement {
    private final ChartSeriesAdapter2 series;
    private float boxHeight;

    BoxWhiskerBox(ChartSeriesAdapter2 series) {
        this.series = series;
    }

    /**
     * The box takes the whole room given: the category's width and the quartile span.
     */
    @Override
    protected void measure(LayoutPoint available) {
        setWidth(available.getWidth());
        setHeight(available.getHeight());
        boxHeight = available.getHeight();
    }

    /**
     * The quartile span measured last; the height is the distance from the top to the median
     * once the series layout has placed the box.
     */
    final float getBoxHeight() {
        return boxHeight;
    }

    /**
     * A box of no width or no height draws nothing.
     */
    @Override
    protected void draw() {
        if (getWidth() == 0.0f || boxHeight == 0.0f) {
            return;
        }
        RectangleF box = new RectangleF(getX(), getY(), getWidth(), boxHeight);
        LineGeometry geometry = new LineGeometry();
        try {
            geometry.addRectangle(box);
            series.drawDataBars(geometry);
        } finally {
            geometry.dispose();
        }
        series.drawBorder(box);
        float medianY = getY() + getHeight();
        series.drawConnector(new PointF2(getX(), medianY), new PointF2(getX() + getWidth(), medianY));
    }
}
