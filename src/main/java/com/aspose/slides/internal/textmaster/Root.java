package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 1002 that closes the document record. Its body is empty.
 */
public class Root extends Record {
    public Root() {
        super(1002);
    }
}
