package com.aspose.slides.exceptions;

/** Memory was read or written outside what is allocated. */
public class AccessViolationException extends SystemException {
    public AccessViolationException(String message) {
        super(message);
    }
}
