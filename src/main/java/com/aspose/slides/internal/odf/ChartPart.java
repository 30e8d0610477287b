package com.aspose.slides.internal.odf;

/**
 * The content of a chartEx part as the series readers take it: its chart space (see
 * {@link ChartSpaceElement}, which is its own).
 */
public interface ChartPart
{
    /** The chart space (cx:chartSpace) of the part. */
    ChartSpaceElement getChartSpace();
}
