package com.aspose.slides.internal.odf;

/**
 * A data set of chart data (cx:data) as the chart data sees it: its id and its dimensions, each a
 * pair of the element name (numDim or strDim) and the dimension. {@link DataElementDataParser} is
 * the element read and written.
 */
public interface DataElement
{
    /** The id the series refer to the data by. */
    long getId();

    /** The dimensions in document order. */
    NamedValue[] getDimensions();
}
