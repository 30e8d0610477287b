package com.aspose.slides.internal.textmaster;

/**
 * Container of type 0xF00D holding the text records of a shape.
 */
public class ClientTextbox extends BaseRecord {
    public ClientTextbox() {
        super(0xF00D);
    }
}
