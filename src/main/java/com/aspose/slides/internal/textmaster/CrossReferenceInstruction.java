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

    /** Whether the shape is the slide background. */
    public final boolean isLinked() {
        return (getValue() & BACKGROUND) != 0;
    }

    public final void setLinked(boolean value) {
        setValue(value ? getValue() | BACKGROUND : getValue() & ~BACKGROUND);
    }

    /** Whether the background flag is given. */
    public final boolean isResolved() {
        return (getValue() & USE_BACKGROUND) != 0;
    }

    public final void setResolved(boolean value) {
        setValue(value ? getValue() | USE_BACKGROUND : getValue() & ~USE_BACKGROUND);
    }
}
