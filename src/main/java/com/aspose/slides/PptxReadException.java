package com.aspose.slides;

/**
 * Thrown when a presentation package cannot be read: a part or entry is missing or malformed.
 */
public class PptxReadException extends PptxException
{
    public PptxReadException(String message)
    {
        super(message);
    }

    public PptxReadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
