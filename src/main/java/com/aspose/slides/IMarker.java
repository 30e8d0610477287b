package com.aspose.slides;

/**
 * The marker drawn at the data points of a line, scatter or radar series.
 */
public interface IMarker {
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
