package com.aspose.slides.internal.odf;

/**
 * A numeric reference of a chart (c:numRef) as the chart data reads it back: the cache of the
 * numbers it refers to. {@link NumRef} is the element read and written.
 */
public interface NumericReference
{
    /** The cache of the referred numbers (c:numCache), null when absent. */
    NumericCache getNumCache();

    /** The formula of the referred cells (c:f). */
    String getFormula();
}
