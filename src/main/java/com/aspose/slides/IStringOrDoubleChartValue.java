package com.aspose.slides;

/**
 * A chart value that may be text or a number (an x value or a category), held in a worksheet
 * cell or as a literal.
 */
public interface IStringOrDoubleChartValue extends ISingleCellChartValue {
    /**
     * Makes the value the given literal number.
     */
    void setAsLiteralDouble(double value);
}
