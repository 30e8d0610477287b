package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when a formula refers back to its own cell, directly or through other cells. The
 * reference names the cell where the loop was found.
 */
public class CellCircularReferenceException extends Exception
{
    private final String reference;

    public CellCircularReferenceException(String message, String reference)
    {
        super(message);
        this.reference = reference;
    }

    /**
     * Returns the cell where the loop was found, in A1 style.
     */
    public final String getReference()
    {
        return reference;
    }
}
