package com.aspose.slides.internal.odf;

/**
 * Numeric data of a chart as the chart data reads it back (c:numCache): its point count, its
 * points and the format code they share. {@link NumberLiteral} is the element read and written.
 */
public interface NumericCache
{
    /** The point count (c:ptCount), null when absent. */
    PointCountElement getPointCount();

    /** The points (c:pt) in order. */
    NumericCachePoint[] getPoints();

    /** The format code of the points (c:formatCode), null when absent. */
    String getFormatCode();
}
