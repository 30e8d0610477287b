package com.aspose.slides.internal.measure;

/** A measured text run: its text and start, width, height, ascent and break kind, in layout units. */
public class RunInfo extends RunResult {
    private String text = "";
    private int start;
    private int width;
    private int height;
    private int ascent;
    private int breakKind;

    /** Clears text and width; height, ascent and break stay. */
    public final void reset() {
        text = "";
        start = 0;
        width = 0;
    }

    public final String getText() { return text; }
    public final int getStart() { return start; }

    public final void setText(String text, int start) {
        this.text = text == null ? "" : text;
        this.start = start;
    }

    public final int getWidth() { return width; }
    public final void setWidth(int value) { width = value; }
    public final void adjustWidth(int delta) { width += delta; }
    public final int getHeight() { return height; }
    public final void setHeight(int value) { height = value; }
    public final int getAscent() { return ascent; }
    public final void setAscent(int value) { ascent = value; }
    public final int getBreak() { return breakKind; }
    public final void setBreak(int value) { breakKind = value; }
}
