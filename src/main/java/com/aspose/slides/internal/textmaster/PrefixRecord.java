package com.aspose.slides.internal.textmaster;

/**
 * Atom of type 1038 inside a slide container; its body is kept as read.
 */
public class PrefixRecord extends Record {
    public PrefixRecord() {
        super(1038);
    }
}
