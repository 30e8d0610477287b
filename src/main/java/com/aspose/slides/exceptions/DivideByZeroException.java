/*
 * As an ArithmeticException subtype it is caught by handlers for that base, and the constructor
 * with no arguments supplies a fixed message.
 */
package com.aspose.slides.exceptions;

/** A division by zero. */
public class DivideByZeroException extends ArithmeticException {
    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }

    public DivideByZeroException(String message) {
        super(message);
    }

    public DivideByZeroException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
