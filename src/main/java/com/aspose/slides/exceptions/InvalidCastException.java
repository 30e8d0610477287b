package com.aspose.slides.exceptions;

/** A value cannot be converted to the requested type. */
public class InvalidCastException extends SystemException {
    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
