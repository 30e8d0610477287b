package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1035 holding the drawing group of the document.
 */
public class Separator extends BaseRecord {
    public Separator() {
        super(1035);
    }
}
