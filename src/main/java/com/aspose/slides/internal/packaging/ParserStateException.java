package com.aspose.slides.internal.packaging;

/**
 * A part parser used out of order, for example started a second time.
 */
public class ParserStateException extends IllegalStateException {
    public ParserStateException(String message) {
        super(message);
    }
}
