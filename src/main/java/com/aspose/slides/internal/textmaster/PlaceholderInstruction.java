package com.aspose.slides.internal.textmaster;

/**
 * The line-style flags of a shape (property 511). A shape drawn without an outline, such as a
 * background, turns the line off here.
 */
public class PlaceholderInstruction extends LongInstruction {
    private static final int LINE_BIT = 3;

    public PlaceholderInstruction() {
        super(511, 0L);
    }

    /** Sets whether the line is drawn, and marks the flag as given. */
    public final void setEnabled(boolean value) {
        setBit(LINE_BIT, value);
    }
}
