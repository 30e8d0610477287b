package com.aspose.slides.internal.textmaster;

/**
 * The fill's boolean properties (property 447): each flag in the low 16 bits has a "use" bit 16
 * places higher that marks it as given; a flag whose use bit is clear is inherited. Bit 4 is
 * "filled", bit 5 rotate with shape, bit 1 use the fill rectangle (properties 400 to 404), as a
 * slide background does.
 */
public class FillAttributes extends LongInstruction {
    private static final int BACKGROUND_BIT = 1;
    private static final int FILLED_BIT = 4;
    private static final int ROTATE_WITH_SHAPE_BIT = 5;

    public FillAttributes() {
        super(447, 0L);
    }

    public final void setRotWithShape(boolean value) {
        setBit(ROTATE_WITH_SHAPE_BIT, value);
    }

    public final void setBackground(boolean value) {
        setBit(BACKGROUND_BIT, value);
    }

    /** Sets whether the shape is filled; whether that is given or inherited is set apart. */
    public final void setVisible(boolean value) {
        long mask = 1L << FILLED_BIT;
        setValue(value ? getValue() | mask : getValue() & ~mask);
    }

    /** Marks the filled flag as given (its use bit set). */
    public final void setOverrideFill(boolean value) {
        setUseBit(FILLED_BIT, value);
    }

    /** Marks the filled flag as inherited (its use bit cleared). */
    public final void setInheritFill(boolean value) {
        setUseBit(FILLED_BIT, !value);
    }

    private void setUseBit(int bit, boolean on) {
        long mask = 1L << (bit + 16);
        setValue(on ? getValue() | mask : getValue() & ~mask);
    }
}
