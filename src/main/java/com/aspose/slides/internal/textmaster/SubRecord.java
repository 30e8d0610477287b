package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 61762 (0xF142); its instance tells which kind of data it carries. The body is kept
 * as read.
 */
public class SubRecord extends Record {
    public SubRecord() {
        super(61762);
    }

    public SubRecord(short instance) {
        this();
        getHeader().setInstance(instance);
    }
}
