package com.aspose.slides.internal.gzip;

/** The data is not a zip archive, or the archive is damaged. */
public class ArchiveFormatException extends GzipException {
    public ArchiveFormatException(String message) {
        super(message);
    }

    public ArchiveFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
