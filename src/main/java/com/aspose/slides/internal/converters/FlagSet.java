/*
 * Keeps a fixed number of boolean flags on a BitSet, checking every single-flag access against the
 * size given at construction; clearAll and cardinality act on the whole set.
 */
package com.aspose.slides.internal.converters;

import java.util.BitSet;

/** A fixed number of flags, all clear at first. */
public class FlagSet {
    private final int size;
    private final BitSet bits;

    public FlagSet(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    public int size() {
        return size;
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

    public void clearAll() {
        bits.clear();
    }

    /** The number of flags set. */
    public int cardinality() {
        return bits.cardinality();
    }

    /**
     * BitSet grows on its own past its size, so this check is what limits indexes to 0..size-1;
     * with size 8, index 8 throws.
     */
    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
    }
}
