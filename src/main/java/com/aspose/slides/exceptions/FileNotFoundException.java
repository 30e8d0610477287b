/*
 * Extends IOException, so any handler for I/O failures also receives it; its constructors only
 * pass the message and cause up to that class.
 */
package com.aspose.slides.exceptions;

/** A file could not be found. */
public class FileNotFoundException extends IOException {
    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
