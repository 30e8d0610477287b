package com.aspose.slides.internal.odf;

/**
 * A text dimension of chart data (cx:strDim) as the chart data sees it: the formula of its cells,
 * made on demand, and its levels. {@link StringDimParser} is the element read and written.
 */
public interface StringDimension
{
    /** The formula of the dimension's cells (cx:f), null when absent. */
    FormulaElement getFormula();

    /** Creates the formula; only one may be created. */
    FormulaElement.Factory getFormulaBuilder();

    /** The levels (cx:lvl) in order. */
    StringDimensionLevel[] getLevels();
}
