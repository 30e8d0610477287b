package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 0x2EE5 inside a {@link StringRecord}; its body is kept as read.
 */
public class StringInfoRecord extends Record {
    public StringInfoRecord() {
        super(12005);
    }
}
