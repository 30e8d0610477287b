package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1010 holding the document's text environment, e.g. a {@link Node2}.
 */
public class Protection extends BaseRecord {
    public Protection() {
        super(1010);
    }
}
