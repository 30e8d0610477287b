package com.aspose.slides.internal.flags;

/**
 * Tests on ternary raster operation codes (ROP3). The operation's truth table is the byte in
 * bits 16..23, indexed by pattern (bit 2), source (bit 1) and destination (bit 0).
 */
public final class BitFlags {
    private BitFlags() {
    }

    /** True when the result depends on the pattern (brush). */
    public static boolean test(long rasterOp) {
        int table = (int) ((rasterOp >> 16) & 0xFF);
        return (((table >> 4) ^ table) & 0x0F) != 0;
    }

    /** True when the result depends on the source image. */
    public static boolean usesSource(long rasterOp) {
        int table = (int) ((rasterOp >> 16) & 0xFF);
        return (((table >> 2) ^ table) & 0x33) != 0;
    }

    /** True when the result depends on the destination. */
    public static boolean usesDestination(long rasterOp) {
        int table = (int) ((rasterOp >> 16) & 0xFF);
        return (((table >> 1) ^ table) & 0x55) != 0;
    }
}
