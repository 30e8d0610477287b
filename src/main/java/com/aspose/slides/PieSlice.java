package com.aspose.slides;

/**
 * One slice of a pie of a pie of pie or bar of pie chart: a point of the series, or (without a
 * point) the slice of the first pie that stands for the points of the second plot together, with
 * the value (without sign) it takes its part of the turn by. Its ring gives it its angles, in
 * degrees clockwise from three o'clock; an exploded slice stands out from the ring's centre.
 */
class PieSlice {
    private final ChartSeriesAdapter2 seriesAdapter;
    private final DataPoint2 point;
    private final double value;
    private PieRing ring;
    private float startAngle;
    private float sweepAngle;
    private boolean exploded;

    PieSlice(ChartSeriesAdapter2 seriesAdapter, DataPoint2 point, double value) {
        this.seriesAdapter = seriesAdapter;
        this.point = point;
        this.value = value;
    }

    final ChartSeriesAdapter2 getSeriesAdapter() {
        return seriesAdapter;
    }

    /** The point the slice stands for; null for the slice that stands for the second plot. */
    final DataPoint2 getPoint() {
        return point;
    }

    final double getValue() {
        return value;
    }

    /** The ring the slice belongs to; null until a ring takes it. */
    final PieRing getRing() {
        return ring;
    }

    final void setRing(PieRing value) {
        ring = value;
    }

    final float getStartAngle() {
        return startAngle;
    }

    final float getSweepAngle() {
        return sweepAngle;
    }

    final void setAngles(float start, float sweep) {
        startAngle = start;
        sweepAngle = sweep;
    }

    final boolean isExploded() {
        return exploded;
    }

    final void setExploded(boolean value) {
        exploded = value;
    }
}
