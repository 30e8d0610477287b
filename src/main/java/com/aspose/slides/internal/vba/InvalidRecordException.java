package com.aspose.slides.internal.vba;

/** The VBA project data does not have the expected structure. */
public class InvalidRecordException extends com.aspose.slides.exceptions.Exception {
    public InvalidRecordException() {
        super("The VBA project record is not valid.");
    }

    public InvalidRecordException(String message) {
        super(message);
    }
}
