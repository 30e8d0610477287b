/*
 * Has the same three constructor forms as its sibling classes: a fixed default message, a caller's
 * message, or a message plus the inner exception it wraps.
 */
package com.aspose.slides.exceptions;

/** An object that is needed is missing (null). */
public class NullReferenceException extends SystemException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
