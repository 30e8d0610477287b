package com.aspose.slides;

/**
 * Thrown when an encrypted presentation is opened without its password or with a wrong one.
 */
public class InvalidPasswordException extends PptxReadException
{
    public InvalidPasswordException(String message)
    {
        super(message);
    }

    public InvalidPasswordException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
