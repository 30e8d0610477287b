package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The leader line shape of a data label: the connector from the label's box to its point. The
 * series layouts connect it (choosing where on the label it starts), show or hide it, and it is
 * drawn in the series' line format. The layouts reach the same members under several names; each
 * alias says which it stands for.
 */
class ChartShape extends ChartLabelElement {
    private final DataPoint2 dataPoint;
    private PointF2 start;
    private PointF2 end;

    ChartShape(DataPoint2 dataPoint) {
        this.dataPoint = dataPoint;
    }

    final DataPoint2 getDataPoint() {
        return dataPoint;
    }

    /**
     * Connects the label box to the first target: from the candidate start point nearest to it.
     * A target within the box needs no connector; then the shape keeps no line and the answer is
     * false.
     */
    final boolean connect(RectangleF labelBox, PointF2[] targets, PointF2[] startPoints) {
        start = null;
        end = null;
        if (targets.length == 0 || startPoints.length == 0) {
            return false;
        }
        PointF2 target = targets[0];
        if (labelBox.contains(target.getX(), target.getY())) {
            return false;
        }
        PointF2 nearest = startPoints[0];
        double nearestDistance = distanceSquared(nearest, target);
        for (int i = 1; i < startPoints.length; i++) {
            double distance = distanceSquared(startPoints[i], target);
            if (distance < nearestDistance) {
                nearest = startPoints[i];
                nearestDistance = distance;
            }
        }
        start = nearest.copy();
        end = target.copy();
        return true;
    }

    private static double distanceSquared(PointF2 a, PointF2 b) {
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        return dx * dx + dy * dy;
    }

    /** The same as connect. */
    final boolean tryConnect(RectangleF labelBox, PointF2[] targets, PointF2[] startPoints) {
        return connect(labelBox, targets, startPoints);
    }

    /** The same as connect. */
    final boolean collides(RectangleF labelBox, PointF2[] targets, PointF2[] startPoints) {
        return connect(labelBox, targets, startPoints);
    }

    /** The same as connect. */
    final boolean intersects(RectangleF labelBox, PointF2[] targets, PointF2[] startPoints) {
        return connect(labelBox, targets, startPoints);
    }

    /**
     * Whether the last connect made a line of some length.
     */
    final boolean isValid() {
        return start != null && !PointF2.areEqual(start, end);
    }

    final PointF2 getStartPoint() {
        return start;
    }

    final PointF2 getEndPoint() {
        return end;
    }

    /** The opposite of setVisible. */
    final void setHidden(boolean value) {
        setVisible(!value);
    }

    /** The same as layout. */
    final void setPosition(LayoutPoint bounds) {
        layout(bounds);
    }

    /** The same as updateLayout. */
    final void refresh() {
        updateLayout();
    }

    /**
     * Draws the connector in the series' line format, when a line was made.
     */
    @Override
    protected void draw() {
        if (isValid()) {
            dataPoint.getSeriesAdapter().drawConnector(start, end);
        }
    }
}
