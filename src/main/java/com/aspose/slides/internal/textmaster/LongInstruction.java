package com.aspose.slides.internal.textmaster;

import com.aspose.slides.ms.System.StringUtil;

/**
 * A property whose 32-bit value is the whole datum, e.g. a colour, a length or a set of boolean
 * bits.
 */
public class LongInstruction extends Instruction {
    private long value;

    public LongInstruction(int id, boolean blip, long value) {
        super(id, blip);
        this.value = value & 0xFFFFFFFFL;
    }

    public LongInstruction(int id, long value) {
        this(id, false, value);
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    @Override
    public long getValue() {
        return value;
    }

    /** The value read as unsigned 32-bit, the same as {@link #getValue()}. */
    public final long getUnsignedValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value & 0xFFFFFFFFL;
    }

    /** The value as a signed 32-bit number, e.g. an adjust value or a length that may be negative. */
    public final long getWeight() {
        return (int) value;
    }

    /** The property id, the first half of an (id, value) pair. */
    public final int getHighBits() {
        return getId();
    }

    /** The value, the second half of an (id, value) pair. */
    public final long getLowBits() {
        return value;
    }

    /** For a property of boolean bits: whether the bit is set. */
    public final boolean getBit(int bit) {
        return ((value >> bit) & 1) != 0;
    }

    /**
     * For a property of boolean bits: sets a bit and its "use" bit 16 places higher, which marks
     * the bit as given.
     */
    public final void setBit(int bit, boolean on) {
        long mask = 1L << bit;
        value = on ? value | mask : value & ~mask;
        value |= 1L << (bit + 16);
        value &= 0xFFFFFFFFL;
    }

    @Override
    public String toString() {
        return StringUtil.format("{0} = {1}", getId(), value);
    }
}
