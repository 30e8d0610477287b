package com.aspose.slides;

/**
 * Thrown when an OOXML presentation file is damaged, for example when its encryption data is
 * malformed.
 */
public class OOXMLCorruptFileException extends PptxReadException
{
    public OOXMLCorruptFileException(String message)
    {
        super(message);
    }

    public OOXMLCorruptFileException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
