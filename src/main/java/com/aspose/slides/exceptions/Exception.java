package com.aspose.slides.exceptions;

/**
 * Root of the engine's .NET-style exception hierarchy. Unchecked, so callers throw it freely;
 * the cause is kept as the inner exception.
 */
public class Exception extends RuntimeException {
    public Exception() {
        super("Exception of type '" + Exception.class.getName() + "' was thrown.");
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Exception(Throwable innerException) {
        super(innerException == null ? null : innerException.getMessage(), innerException);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
