package com.aspose.slides.internal.imageerrors;

/**
 * Raised when an image cannot be decoded or held in memory.
 */
public class ImageException extends RuntimeException
{
    public ImageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
