/*
 * The two-argument constructor keeps the outside failure as the cause, readable later through
 * getInnerException, and the constructor with no arguments supplies fixed text.
 */
package com.aspose.slides.exceptions;

/** An error reported by code outside the engine. */
public class ExternalException extends SystemException {
    public ExternalException() {
        super("External component has thrown an exception.");
    }

    public ExternalException(String message) {
        super(message);
    }

    public ExternalException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
