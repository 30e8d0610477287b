package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.FormatException;

/** Data read from a stream is not laid out as its format requires (e.g. an unknown record type). */
public class InvalidFormatException extends FormatException {
    public InvalidFormatException(String message) {
        super(message);
    }

    public InvalidFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
