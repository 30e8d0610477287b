package com.aspose.slides.internal.gzip;

import com.aspose.slides.exceptions.IOException;

/** A compressed stream is malformed or used the wrong way. */
public class GzipException extends IOException {
    public GzipException(String message) {
        super(message);
    }

    public GzipException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
