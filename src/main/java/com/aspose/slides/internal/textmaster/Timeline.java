package com.aspose.slides.internal.textmaster;

/**
 * Container of type 2020 holding the document's sound collection.
 */
public class Timeline extends BaseRecord {
    public Timeline() {
        super(2020);
    }
}
