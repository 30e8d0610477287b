/*
 * Unchecked through the hierarchy's root RuntimeException, so it needs no throws clause; the
 * two-argument constructor keeps the underlying failure as the inner exception.
 */
package com.aspose.slides.exceptions;

/** Not enough memory to continue. */
public class OutOfMemoryException extends SystemException {
    public OutOfMemoryException() {
        super("Insufficient memory to continue the execution of the program.");
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
