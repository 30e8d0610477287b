package com.aspose.slides.internal.textmaster;

/**
 * The {@link SubRecord} with instance 1.
 */
public class FontRecord extends SubRecord {
    public FontRecord() {
        super((short) 1);
    }
}
