package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Thrown when a WPF or Xamarin project cannot be generated: a required option or parameter is
 * missing, or writing the project files failed. The cause, when there is one, is kept as the inner
 * exception.
 */
public class WpfGenerationException extends Exception
{
    public WpfGenerationException(String message)
    {
        super(message);
    }

    public WpfGenerationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
