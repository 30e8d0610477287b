package com.aspose.slides.internal.converters;

/** A schema block of a fixed length, given when it is made; subclasses may report their own. */
public class ElementBase {
    private final int length;

    public ElementBase(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("length");
        }
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
