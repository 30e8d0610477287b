/*
 * Each constructor hands its message, and optionally a cause, to SystemException, and a fixed text
 * is used when no message is given.
 */
package com.aspose.slides.exceptions;

/** An error while reading or writing serialized data. */
public class SerializationException extends SystemException {
    public SerializationException() {
        super("Serialization error.");
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
