package com.aspose.slides;

/**
 * A chart value that is a number, held in a worksheet cell or as a literal double.
 */
public interface IDoubleChartValue extends ISingleCellChartValue {
    /**
     * The literal number, used when the data source type is a literal.
     */
    double getAsLiteralDouble();

    void setAsLiteralDouble(double value);

    /**
     * The value as a number, read from the cell or the literal as the data source type says.
     */
    double toDouble();
}
