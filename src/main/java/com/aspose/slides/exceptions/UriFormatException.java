/*
 * As a FormatException subtype it reaches handlers for general format errors, and the default
 * constructor supplies a fixed message of its own.
 */
package com.aspose.slides.exceptions;

/** A text is not a valid URI. */
public class UriFormatException extends FormatException {
    public UriFormatException() {
        super("Invalid URI: The format of the URI could not be determined.");
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
