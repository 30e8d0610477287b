/*
 * Wraps a 16-bit unsigned number with equality by value, so two instances built from 5 and 65541
 * are equal.
 */
package com.aspose.slides.internal.textoutput;

/** An unsigned 16-bit value; wider values keep their low 16 bits. */
public final class WordValue {
    private final int value;

    public WordValue(int value) {
        // The mask keeps the low 16 bits: -1 becomes 65535.
        this.value = value & 0xFFFF;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WordValue && ((WordValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
