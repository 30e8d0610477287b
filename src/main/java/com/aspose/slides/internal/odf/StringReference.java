package com.aspose.slides.internal.odf;

/**
 * A text reference of a chart (c:strRef) as the chart data reads it back: the cache of the text it
 * refers to. {@link StrRefElement} is the element read and written.
 */
public interface StringReference
{
    /** The cache of the referred text (c:strCache), null when absent. */
    StringLiteral getStringCache();

    /** The formula of the referred cells (c:f). */
    String getFormula();
}
