package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when work on a presentation fails: reading, editing or writing its parts. The cause, when there is one, is kept as the inner exception.
 */
public class PptxException extends Exception
{
    public PptxException(String message)
    {
        super(message);
    }

    public PptxException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
