package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The series lines of a pie of pie or bar of pie chart: the two lines from the edges of the slice
 * of the first pie that stands for the second plot to the second plot, drawn in the format of the
 * series group's series lines. A line with an end left empty (PointF2.EMPTY) is not drawn.
 */
class SeriesLines extends ChartElement {
    private final ChartSeriesAdapter2 seriesAdapter;
    private PointF2 firstStart = PointF2.EMPTY.deepClone();
    private PointF2 secondStart = PointF2.EMPTY.deepClone();
    private PointF2 firstEnd = PointF2.EMPTY.deepClone();
    private PointF2 secondEnd = PointF2.EMPTY.deepClone();

    SeriesLines(ChartSeriesAdapter2 seriesAdapter) {
        this.seriesAdapter = seriesAdapter;
    }

    /**
     * Takes the size of the plot the lines run across.
     */
    final void setBounds(CenteredPoint bounds) {
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());
    }

    /**
     * The ends of the lines, in chart space: the first runs from p1 to p2, the second from q1 to
     * q2.
     */
    final void setLineCoordinates(PointF2 p1, PointF2 q1, PointF2 p2, PointF2 q2) {
        firstStart = p1;
        secondStart = q1;
        firstEnd = p2;
        secondEnd = q2;
    }

    /**
     * Nothing is kept of the lines but their ends, which setLineCoordinates sets; they are drawn
     * from those as they stand.
     */
    final void refresh() {
        setVisible(!firstStart.isEmpty() || !secondStart.isEmpty());
    }

    @Override
    protected void draw() {
        ChartSeriesGroup group = (ChartSeriesGroup) seriesAdapter.getSeries().getParentSeriesGroup();
        LineFormat line = (LineFormat) group.getSeriesLinesFormat().getLine();
        if (!firstStart.isEmpty() && !firstEnd.isEmpty()) {
            FormatApplier.drawLine(firstStart, firstEnd, ArgbColor.Black.copy(), line, seriesAdapter.getChart());
        }
        if (!secondStart.isEmpty() && !secondEnd.isEmpty()) {
            FormatApplier.drawLine(secondStart, secondEnd, ArgbColor.Black.copy(), line, seriesAdapter.getChart());
        }
    }
}
