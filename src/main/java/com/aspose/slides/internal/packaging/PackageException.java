package com.aspose.slides.internal.packaging;

/**
 * A package whose structure (content types, relationships, part data) cannot be read.
 */
public class PackageException extends RuntimeException {
    public PackageException(String message) {
        super(message);
    }

    public PackageException(String message, Throwable cause) {
        super(message, cause);
    }
}
