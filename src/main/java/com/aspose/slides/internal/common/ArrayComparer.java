package com.aspose.slides.internal.common;

import java.util.Arrays;

/** Element-wise comparison of byte arrays (hashes, keys); two nulls are equal. */
public final class ArrayComparer {
    private ArrayComparer() {
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
