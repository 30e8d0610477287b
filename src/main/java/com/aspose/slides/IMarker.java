package com.aspose.slides;

/**
 * The marker drawn at the data points of a line, scatter or radar series.
 */
public interface IMarker {
    /**
     * The fill, line and effects of the marker.
     */
    IFormat getFormat();

    /**
     * The marker size in points.
     */
    int getSize();

    void setSize(int value);

    /**
     * The marker symbol code.
     */
    int getSymbol();

    void setSymbol(int value);
}
