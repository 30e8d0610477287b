package com.aspose.slides;

/**
 * What the chart part gives for the custom values of a series' error bars beyond the values
 * themselves, which the data points hold (see ErrorBarsCustomValues): the formulas of the cells
 * the plus and the minus values were read from, kept so that the references can be written back
 * as they were. A formula is null when the chart part gave none.
 */
class ErrorBarsCache
{
    private String plusFormula;
    private String minusFormula;

    final String getPlusFormula()
    {
        return this.plusFormula;
    }

    final void setPlusFormula(String value)
    {
        this.plusFormula = value;
    }

    final String getMinusFormula()
    {
        return this.minusFormula;
    }

    final void setMinusFormula(String value)
    {
        this.minusFormula = value;
    }
}
