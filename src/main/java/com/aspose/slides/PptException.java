package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when work on a binary (PPT) presentation fails. The cause, when there is one, is kept as the inner exception.
 */
public class PptException extends Exception
{
    public PptException(String message)
    {
        super(message);
    }

    public PptException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
