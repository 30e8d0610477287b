package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when a formula uses data or a form of a function that the calculation does not support,
 * e.g. a two-dimensional range where only a vector is taken.
 */
public class CellUnsupportedDataException extends Exception
{
    public CellUnsupportedDataException(String message)
    {
        super(message);
    }
}
