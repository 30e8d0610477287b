package com.aspose.slides.internal.vba;

/** The VBA project could not be written. */
public class VbaWriteException extends com.aspose.slides.exceptions.Exception {
    public VbaWriteException(String message) {
        super(message);
    }
}
