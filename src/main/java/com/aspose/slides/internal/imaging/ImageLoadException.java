package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.Exception;

/** An image could not be loaded (unknown format, unreadable data). */
public class ImageLoadException extends Exception {
    public ImageLoadException() {
        super("Image could not be loaded.");
    }

    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
