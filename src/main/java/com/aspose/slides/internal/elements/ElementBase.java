package com.aspose.slides.internal.elements;

/** An element read from a drawing stream; its record type decides which handler plays it. */
public class ElementBase {
    private final int type;

    public ElementBase(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
