package com.aspose.slides.internal.imaging;

/** The image data is recognised but damaged, so it cannot be decoded. */
public class CorruptImageException extends ImageLoadException {
    public CorruptImageException() {
        super("Image data is corrupted.");
    }

    public CorruptImageException(String message) {
        super(message);
    }

    public CorruptImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
