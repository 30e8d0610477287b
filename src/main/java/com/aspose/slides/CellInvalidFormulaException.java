package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when a formula cannot be parsed or refers outside the sheet. The formula, or the cell that
 * holds it, is kept beside the message when known.
 */
public class CellInvalidFormulaException extends Exception
{
    private final String formula;

    public CellInvalidFormulaException(String message)
    {
        super(message);
        this.formula = null;
    }

    public CellInvalidFormulaException(String message, String formula)
    {
        super(message);
        this.formula = formula;
    }

    /**
     * Returns the formula that could not be used, or the cell holding it, or null when neither is
     * known.
     */
    public final String getFormula()
    {
        return formula;
    }
}
