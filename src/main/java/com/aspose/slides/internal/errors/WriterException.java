package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.InvalidOperationException;

/** An output writer cannot write what it was given. */
public class WriterException extends InvalidOperationException {
    public WriterException(String message) {
        super(message);
    }
}
