/*
 * Formula expression node that only carries a defined name. Evaluating it or turning it back into
 * formula text throws CellUnsupportedDataException, so only getName and toString, which return the
 * stored name, work.
 */
package com.aspose.slides;

class NamedReference implements CellExpression
{
    public NamedReference(String name)
    {
        myName = name;
    }



    @Override
    public final CellValue evaluate(EvaluationContext context)
    {
        throw new CellUnsupportedDataException("Calculation of names is not supported.");
    }

    public final String getName() { return myName; }
    private final String myName;

    @Override
    public final String toFormulaString(CellAddress currentPosition) {
        throw new CellUnsupportedDataException("Calculation of names is not supported.");
    }


    @Override
    public String toString()
    {
        return getName();
    }
}
