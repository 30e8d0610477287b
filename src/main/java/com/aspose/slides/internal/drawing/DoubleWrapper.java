package com.aspose.slides.internal.drawing;

/** A string layout format whose format flags can be set in one call. */
public class DoubleWrapper extends TextFormat {
    /** A copy of source. */
    public DoubleWrapper(TextFormat source) {
        super(source);
    }

    /** Replaces the format flags; returns this format. */
    public DoubleWrapper setFlags(int value) {
        setFormatFlags(value);
        return this;
    }
}
