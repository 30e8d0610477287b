package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1033 holding the embedded object list, starting with its {@link Item} atom.
 */
public class Collection extends BaseRecord {
    public Collection() {
        super(1033);
    }
}
