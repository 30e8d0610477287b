package com.aspose.slides.internal.converters;

import java.util.BitSet;

/** A fixed number of on/off flags, all off at first. */
public final class FlagSet {
    private final BitSet bits;
    private final int count;

    public FlagSet(int count) {
        this.count = count;
        this.bits = new BitSet(count);
    }

    public int getCount() {
        return count;
    }

    public boolean get(int index) {
        checkIndex(index);
        return bits.get(index);
    }

    public void set(int index) {
        checkIndex(index);
        bits.set(index);
    }

    public void clear(int index) {
        checkIndex(index);
        bits.clear(index);
    }

    /** True when no flag is on. */
    public boolean isEmpty() {
        return bits.isEmpty();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Flag " + index + " of " + count);
        }
    }
}
