package com.aspose.slides;

/**
 * One segment of a stacked 3-D bar: the data point it draws, the top of its category band, where
 * it starts along the value direction and its signed length (negative when it grows the other
 * way), and the stack total up to and with its point, which places the point's label.
 */
class SeriesSegment
{
    private final DataPoint2 point;
    private final float top;
    private final float start;
    private final float length;
    private final double value;

    SeriesSegment(DataPoint2 point, float top, float start, float length, float value)
    {
        this.point = point;
        this.top = top;
        this.start = start;
        this.length = length;
        this.value = value;
    }

    final DataPoint2 getPoint()
    {
        return this.point;
    }

    final float getTop()
    {
        return this.top;
    }

    final float getStart()
    {
        return this.start;
    }

    final float getLength()
    {
        return this.length;
    }

    final double getValue()
    {
        return this.value;
    }
}
