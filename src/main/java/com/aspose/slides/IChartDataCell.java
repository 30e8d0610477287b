package com.aspose.slides;

/**
 * A cell of a chart data worksheet: its place, its value or formula, and its number format.
 */
public interface IChartDataCell {
    /**
     * Recalculates the cell's formula; when forced is false a cell already calculated is left as
     * it is.
     */
    void calculate(boolean forced);

    IChartDataWorksheet getChartDataWorksheet();

    /**
     * Zero-based column index.
     */
    int getColumn();

    /**
     * Zero-based row index.
     */
    int getRow();

    Object getValue();

    void setValue(Object value);

    /**
     * The formula in A1 style, or null when the cell has none.
     */
    String getFormula();

    void setFormula(String value);

    /**
     * The formula in R1C1 style.
     */
    String getR1C1Formula();

    void setR1C1Formula(String value);

    String getCustomNumberFormat();

    void setCustomNumberFormat(String value);

    byte getPresetNumberFormat();

    void setPresetNumberFormat(byte value);

    boolean isHidden();
}
