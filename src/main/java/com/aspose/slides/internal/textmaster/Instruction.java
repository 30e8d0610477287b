package com.aspose.slides.internal.textmaster;

/**
 * One entry of a {@link PropertyTable}: a 14-bit property id with two flags (bit 14: the value is
 * a blip id, bit 15: the value is the size of complex data stored after the fixed entries) and a
 * 32-bit value.
 */
public abstract class Instruction {
    private final int id;
    private final boolean blip;

    protected Instruction(int id, boolean blip) {
        this.id = id & 0x3FFF;
        this.blip = blip;
    }

    public final int getId() {
        return id;
    }

    public final boolean isBlip() {
        return blip;
    }

    public abstract boolean isComplex();

    /** The 32-bit value as written in the fixed part, unsigned. */
    public abstract long getValue();

    /** The complex data written after the fixed entries; empty for a simple entry. */
    public byte[] getComplexData() {
        return new byte[0];
    }

    /** The 16-bit id word with the two flags. */
    public final int getIdWord() {
        return id | (blip ? 0x4000 : 0) | (isComplex() ? 0x8000 : 0);
    }
}
