/*
 * Base for arithmetic failures: DivideByZeroException and OverflowException extend it, so one
 * catch handles both, and each constructor passes its message to SystemException.
 */
package com.aspose.slides.exceptions;

/** Base of the arithmetic errors. */
public class ArithmeticException extends SystemException {
    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
