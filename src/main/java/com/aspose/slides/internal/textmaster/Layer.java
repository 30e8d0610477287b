package com.aspose.slides.internal.textmaster;

/**
 * Container of type 1026 inside the document record.
 */
public class Layer extends BaseRecord {
    public Layer() {
        super(1026);
    }
}
