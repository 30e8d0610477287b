package com.aspose.slides.internal.model;

/** What a layout pass lays runs out into: the size available along the line, in layout units. */
public class LayoutContext {
    private int size;

    public LayoutContext() {
    }

    public LayoutContext(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }
}
