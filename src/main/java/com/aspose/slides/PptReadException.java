package com.aspose.slides;

/**
 * Thrown when a binary (PPT) presentation or one of its streams cannot be read.
 */
public class PptReadException extends PptException
{
    public PptReadException(String message)
    {
        super(message);
    }

    public PptReadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
