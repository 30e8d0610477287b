package com.aspose.slides.internal.odf;

/**
 * A numeric dimension of chart data (cx:numDim) as the chart data sees it: the formula of its
 * cells, made on demand, and its levels. {@link NumericDimParser} is the element read and written.
 */
public interface NumericDimension
{
    /** The formula of the dimension's cells (cx:f), null when absent. */
    FormulaElement getFormula();

    /** Creates the formula; only one may be created. */
    FormulaElement.Factory getFormulaBuilder();

    /** The levels (cx:lvl) in order. */
    NumericDimensionLevel[] getLevels();
}
