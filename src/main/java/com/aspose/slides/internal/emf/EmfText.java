package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.geometry.PointValue;

/**
 * The text part of an EMF text record (EmrText): the reference point, the characters, their count,
 * the ExtTextOut options (ETO_*) and the graphics mode the record was written in (0 or 1
 * compatible, 2 advanced).
 */
public class EmfText extends EmfStruct {
    private PointValue position;
    private String text = "";
    private int count;
    private int options;
    private int mode;

    public PointValue getPosition() {
        return position;
    }

    public void setPosition(PointValue value) {
        position = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value == null ? "" : value;
    }

    /** The number of characters to draw; at most the length of the text. */
    public int getCount() {
        return Math.min(count, text.length());
    }

    public void setCount(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("The character count must not be negative.");
        }
        count = value;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int value) {
        options = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    /** The characters drawn: the first getCount() of the text. */
    public String getDrawnText() {
        return text.substring(0, getCount());
    }
}
