package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * A series line of a stacked bar or column group: the line from the end of one point's column to
 * the start of the next visible point's column, drawn in the series group's series lines format.
 * Its ends are taken once the columns are placed (finalizeGeometry).
 */
class SeriesLine extends ChartLabelElement {
    private final ColumnPointBase from;
    private final ColumnPointBase to;
    private PointF2 start;
    private PointF2 end;

    SeriesLine(ColumnPointBase from, ColumnPointBase to) {
        this.from = from;
        this.to = to;
    }

    final ColumnPointBase getFrom() {
        return from;
    }

    final ColumnPointBase getTo() {
        return to;
    }

    /**
     * Takes the ends from the placed columns: the end point of the first, the start point of the
     * second.
     */
    final void finalizeGeometry() {
        start = from.getEndPoint();
        end = to.getStartPoint();
    }

    final PointF2 getStart() {
        return start;
    }

    final PointF2 getEnd() {
        return end;
    }

    /**
     * Draws the line once its ends are taken: they are in the space of the series layout that holds
     * the columns, drawn in chart space.
     */
    @Override
    protected void draw() {
        if (start != null) {
            float x = from.getParentElement().getAbsoluteX();
            float y = from.getParentElement().getAbsoluteY();
            from.getDataPoint().getSeriesAdapter().drawSeriesLines(new PointF2(start.getX() + x, start.getY() + y),
                    new PointF2(end.getX() + x, end.getY() + y));
        }
    }
}
