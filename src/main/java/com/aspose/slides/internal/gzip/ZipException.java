package com.aspose.slides.internal.gzip;

/** A zip file could not be read: it is not a zip archive or it is damaged. */
public class ZipException extends ArchiveFormatException {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
