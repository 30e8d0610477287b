package com.aspose.slides.exceptions;

/** An index lies outside the bounds of an array. */
public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }
}
