package com.aspose.slides.internal.model;

/**
 * What a layout pass lays runs out into: the size available along the line, in layout units, and
 * the text options (direction) it sets text with.
 */
public class LayoutContext {
    private int size;
    private TextOptions textOptions = new TextOptions();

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

    public TextOptions getTextOptions() {
        return textOptions;
    }

    public void setTextOptions(TextOptions value) {
        textOptions = value == null ? new TextOptions() : value;
    }
}
