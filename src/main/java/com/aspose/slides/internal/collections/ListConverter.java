/*
 * Turns boxed lists into new primitive arrays. The byte case reuses CollectionHelper, and the long
 * case copies element by element. A null element fails on unboxing.
 */
package com.aspose.slides.internal.collections;

import java.util.List;

/** Unboxing of lists of numbers into arrays. */
public final class ListConverter {
    private ListConverter() {
    }

    public static byte[] toByteArray(List<Byte> values) {
        return CollectionHelper.toByteArray(values);
    }

    public static long[] toLongArray(List<Long> values) {
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
