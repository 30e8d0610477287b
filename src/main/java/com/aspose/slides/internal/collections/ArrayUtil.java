package com.aspose.slides.internal.collections;

import java.util.Arrays;

/** Element-wise array comparison; two nulls are equal, null and an array are not. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static boolean areEqual(long[] a, long[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean areEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
