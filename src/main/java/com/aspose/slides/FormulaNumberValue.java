/*
 * Wraps a fixed double as a formula leaf that evaluates to itself and prints itself back.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.internal.globalization.StringUtils;

/**
 * A literal number of a formula; evaluating it always yields the number.
 */
class FormulaNumberValue implements CellExpression
{
    private final double value;

    FormulaNumberValue(double value)
    {
        this.value = value;
    }

    final double getValue()
    {
        return value;
    }

    @Override
    public final CellValue evaluate(EvaluationContext context)
    {
        return new CellValue(value);
    }

    @Override
    public final String toFormulaString(CellAddress contextAddress)
    {
        return toString();
    }

    @Override
    public String toString()
    {
        // Uses the invariant format provider, so the decimal separator does not follow the
        // machine's locale.
        return Convert.doubleToString(Double.valueOf(value), StringUtils.getInvariantProvider());
    }
}
