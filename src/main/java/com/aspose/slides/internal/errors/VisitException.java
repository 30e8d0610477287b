package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.InvalidOperationException;

/** Visiting one node of a tree failed; the visitor may skip that node and go on. */
public class VisitException extends InvalidOperationException {
    public VisitException(String message) {
        super(message);
    }

    public VisitException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
