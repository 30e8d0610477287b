package com.aspose.slides.internal.odf;

/**
 * A point of numeric chart data as the chart data reads it back (c:pt): its index, its value as
 * written and its own format code. {@link NumericValue2} is the element read and written.
 */
public interface NumericCachePoint
{
    long getIndex();

    /** The text of the value (c:v). */
    String getValue();

    /** The point's own format code, null when absent. */
    String getFormatCode();
}
