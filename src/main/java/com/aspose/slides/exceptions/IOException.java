/*
 * Separate from java.io.IOException; ArchiveWriter wraps Java's I/O errors in this type and keeps
 * each one as the cause.
 */
package com.aspose.slides.exceptions;

/** An input/output error. */
public class IOException extends SystemException {
    public IOException() {
        super("I/O error occurred.");
    }

    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
