package com.aspose.slides;

/**
 * Thrown when an edit of a presentation is not allowed: it would break the document's structure or consistency.
 */
public class PptxEditException extends PptxException
{
    public PptxEditException(String message)
    {
        super(message);
    }

    public PptxEditException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
