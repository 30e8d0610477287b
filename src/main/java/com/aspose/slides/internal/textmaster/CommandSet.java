package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 6000 inside the document record; its body is kept as read.
 */
public class CommandSet extends Record {
    public CommandSet() {
        super(6000);
    }
}
