package com.aspose.slides.internal.odf;

/**
 * A level of multi-level text data of a chart (c:lvl in c:multiLvlStrCache) as the chart data reads
 * it back: its points. {@link StringLiteral} is the element read and written.
 */
public interface StringCacheLevel
{
    /** The points (c:pt) in order. */
    StringPoint[] getPoints();
}
