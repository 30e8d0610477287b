package com.aspose.slides.internal.textmaster;

/**
 * Container of type 5000 holding the program tags of its parent.
 */
public class ExtensionRecord extends BaseRecord {
    public ExtensionRecord() {
        super(5000);
    }
}
