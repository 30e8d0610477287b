package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when a cell reference cannot be used where it is given. The reference is kept as written.
 */
public class CellInvalidReferenceException extends Exception
{
    private final String reference;

    public CellInvalidReferenceException(String message, String reference)
    {
        super(message);
        this.reference = reference;
    }

    /**
     * Returns the reference that could not be used.
     */
    public final String getReference()
    {
        return reference;
    }
}
