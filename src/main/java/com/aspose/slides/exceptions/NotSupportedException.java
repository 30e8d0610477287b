/*
 * Unlike ArgumentException it carries no parameter name, only a message and, in the two-argument
 * form, the cause that led to it.
 */
package com.aspose.slides.exceptions;

/** The operation is not supported by this object. */
public class NotSupportedException extends SystemException {
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
