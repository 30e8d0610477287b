package com.aspose.slides;

/**
 * Where a value of a data point stands in the chart's data: x is the point's category (its
 * index in the series, -1 for a missing point), y the value, e.g. the running total of a
 * stacked segment rather than the point's own value.
 */
final class PointLocation
{
    private final double x;
    private final double y;

    PointLocation(DataPoint2 point, ChartLayout layout, double value)
    {
        this.x = point.getPointIndex();
        this.y = value;
    }

    final double getX()
    {
        return this.x;
    }

    final double getY()
    {
        return this.y;
    }
}
