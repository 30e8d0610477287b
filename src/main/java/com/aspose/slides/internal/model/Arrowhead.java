package com.aspose.slides.internal.model;

/** The head at one end of a line: its style, length and width codes. */
public class Arrowhead {
    private int style;
    private int length;
    private int width;

    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }
}
