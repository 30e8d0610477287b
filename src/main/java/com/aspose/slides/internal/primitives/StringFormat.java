package com.aspose.slides.internal.primitives;

/**
 * Layout of a string in a rectangle: horizontal and vertical alignment (0 near, 1 center, 2 far)
 * and flags (bit 0: right-to-left, which swaps the near and far sides).
 */
public class StringFormat {
    public static final int NEAR = 0;
    public static final int CENTER = 1;
    public static final int FAR = 2;
    public static final int DIRECTION_RIGHT_TO_LEFT = 1;

    private int alignment;
    private int lineAlignment;
    private int flags;

    public StringFormat() {
    }

    public StringFormat(int alignment, int lineAlignment, int flags) {
        this.alignment = alignment;
        this.lineAlignment = lineAlignment;
        this.flags = flags;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public int getLineAlignment() {
        return lineAlignment;
    }

    public void setLineAlignment(int value) {
        lineAlignment = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public StringFormat copy() {
        return new StringFormat(alignment, lineAlignment, flags);
    }
}
