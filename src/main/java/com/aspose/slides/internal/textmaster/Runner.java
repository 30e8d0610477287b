package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 1030 inside the document record; its body is kept as read.
 */
public class Runner extends Record {
    public Runner() {
        super(1030);
    }
}
