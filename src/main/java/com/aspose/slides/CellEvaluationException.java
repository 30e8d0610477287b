package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown while a formula is evaluated when a step yields a spreadsheet error. The message is the
 * error value itself, e.g. "#VALUE!" or "#DIV/0!", so a caller can store it as the cell's result.
 */
public class CellEvaluationException extends Exception
{
    public CellEvaluationException(String errorValue)
    {
        super(errorValue);
    }
}
