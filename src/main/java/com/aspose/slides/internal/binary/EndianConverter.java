package com.aspose.slides.internal.binary;

/**
 * Byte order swaps for writers that write little-endian: a value passed through these is
 * written in big-endian (network) order, as font files need.
 */
public final class EndianConverter {
    private EndianConverter() {
    }

    /** The low 32 bits of the value with their four bytes reversed. */
    public static int toBigEndianUInt32(long value) {
        return Integer.reverseBytes((int) value);
    }

    /** The low 16 bits of the value with their two bytes swapped. */
    public static short toBigEndianUInt16(int value) {
        return Short.reverseBytes((short) value);
    }
}
