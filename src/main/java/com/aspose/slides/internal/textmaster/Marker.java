package com.aspose.slides.internal.textmaster;

/**
 * Container of type 4057 (headers and footers); instance 3 is for slides, 4 for notes.
 */
public class Marker extends BaseRecord {
    public Marker() {
        super(4057);
    }
}
