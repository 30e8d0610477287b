package com.aspose.slides.internal.textmaster;

/**
 * The shape flags (property 831) whose bit 0 says the shape is the background of its slide; bit
 * 16 says that bit 0 is given rather than left at its default.
 */
public class CrossReferenceInstruction extends LongInstruction {
    private static final long BACKGROUND = 1L;
    private static final long USE_BACKGROUND = 1L << 16;

    public CrossReferenceInstruction() {
        super(831, 0L);
    }

    /** Sets whether the shape is the slide background. */
    public final void setLinked(boolean value) {
        setValue(value ? getValue() | BACKGROUND : getValue() & ~BACKGROUND);
    }

    /** Sets whether the background flag is given. */
    public final void setResolved(boolean value) {
        setValue(value ? getValue() | USE_BACKGROUND : getValue() & ~USE_BACKGROUND);
    }
}
