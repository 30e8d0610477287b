package com.aspose.slides;

/**
 * Thrown when an edit of a binary (PPT) presentation is not allowed: it would break the
 * document's structure or consistency.
 */
public class PptEditException extends PptException
{
    public PptEditException(String message)
    {
        super(message);
    }

    public PptEditException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
