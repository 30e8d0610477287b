/*
 * Tests parity by the lowest bit; negative indexes work too.
 */
package com.aspose.slides.internal.util;

/** Parity of indexes. */
public final class IndexParity {
    private IndexParity() {
    }

    public static boolean isEven(int index) {
        return (index & 1) == 0;
    }
}
