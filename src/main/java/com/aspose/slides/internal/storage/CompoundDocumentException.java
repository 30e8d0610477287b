package com.aspose.slides.internal.storage;

/** The data is not a readable compound file. */
public class CompoundDocumentException extends RuntimeException {
    public CompoundDocumentException(String message) {
        super(message);
    }

    public CompoundDocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
