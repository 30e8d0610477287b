/*
 * Holds a 64-bit handle number immutably; equality and hashing go by that number.
 */
package com.aspose.slides.ms.System;

/** An operating-system handle value; ZERO means none. */
public final class NativeHandle {
    public static final NativeHandle ZERO = new NativeHandle(0L);

    private final long value;

    public NativeHandle(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NativeHandle && ((NativeHandle) obj).value == value;
    }

    @Override
    public int hashCode() {
        // Matches Long.hashCode: the int casts drop the upper bits where >> and >>> differ.
        return (int) value ^ (int) (value >> 32);
    }
}
