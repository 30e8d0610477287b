package com.aspose.slides.internal.util;

/** Byte order swaps of unsigned values. */
public final class EndianSwapper {
    private EndianSwapper() {
    }

    /** The two bytes of a 16-bit value swapped. */
    public static int swapUInt16(int value) {
        return ((value & 0xFF) << 8) | ((value >> 8) & 0xFF);
    }

    /** The four bytes of a 32-bit value reversed (the result is unsigned). */
    public static long swapUInt32(long value) {
        return Integer.reverseBytes((int) value) & 0xFFFFFFFFL;
    }
}
