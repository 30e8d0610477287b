package com.aspose.slides;

/**
 * A literal TRUE or FALSE of a formula; evaluating it always yields the value.
 */
class FormulaBooleanValue implements CellExpression
{
    private final boolean value;

    FormulaBooleanValue(boolean value)
    {
        this.value = value;
    }

    final boolean getValue()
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
        return value ? "TRUE" : "FALSE";
    }
}
