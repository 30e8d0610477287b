package com.aspose.slides.internal.util;

/** Parity of numbers (stream positions and the like). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean isOdd(long value) {
        return (value & 1L) != 0;
    }
}
