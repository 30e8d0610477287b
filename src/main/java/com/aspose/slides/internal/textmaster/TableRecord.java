package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1039 inside a slide container.
 */
public class TableRecord extends BaseRecord {
    public TableRecord() {
        super(1039);
    }
}
