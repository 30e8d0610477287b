package com.aspose.slides.internal.odf;

/**
 * A chart series in chart data as a series renderer lays it out: where its layout properties
 * (cx:layoutPr, see {@link SeriesLayoutProperties}) are put. {@link SeriesEntry} is the element
 * read and written.
 */
public interface SeriesLayoutTarget
{
    /** Puts the layout properties in the series, replacing those it had. */
    SeriesLayoutProperties.Setter getPropertiesSetter();
}
