package com.aspose.slides.internal.util;

/** Bit counting helpers. */
public final class BitMath {
    private BitMath() {
    }

    /** The bits needed to number count different values: ceil(log2(count)), at least 1. */
    public static int bitsNeeded(int count) {
        int bits = 1;
        while (bits < 31 && (1 << bits) < count) {
            bits++;
        }
        return bits;
    }
}
