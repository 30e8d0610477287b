package com.aspose.slides.exceptions;

/** Data read from a stream or document is not in a valid format. */
public class InvalidDataException extends SystemException {
    public InvalidDataException() {
        super("Found invalid data while decoding.");
    }

    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
