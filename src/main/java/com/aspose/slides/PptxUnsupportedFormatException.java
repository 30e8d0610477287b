package com.aspose.slides;

/**
 * Thrown when a presentation is in a format that cannot be read, such as a document of another
 * kind or an unsupported version.
 */
public class PptxUnsupportedFormatException extends PptxReadException
{
    public PptxUnsupportedFormatException(String message)
    {
        super(message);
    }

    public PptxUnsupportedFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
