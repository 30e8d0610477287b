package com.aspose.slides.exceptions;

/** A running operation was cancelled, for example by a progress callback. */
public class OperationCanceledException extends SystemException {
    public OperationCanceledException() {
        super("The operation was canceled.");
    }

    public OperationCanceledException(String message) {
        super(message);
    }

    public OperationCanceledException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
