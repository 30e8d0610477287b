package com.aspose.slides.internal.util;

/** Byte order swaps. */
public final class EndianConverter {
    private EndianConverter() {
    }

    /** The two bytes of a 16-bit value swapped. */
    public static int reverseBytes(int value) {
        return ((value & 0xFF) << 8) | ((value >> 8) & 0xFF);
    }
}
