/*
 * Copies bytes one by one between a primitive array and its boxed forms, building a new array on
 * each call.
 */
package com.aspose.slides.internal.collections;

import java.util.List;

/** Boxing and unboxing between byte arrays and lists of bytes. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static Byte[] boxBytes(byte[] values) {
        Byte[] boxed = new Byte[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }

    public static byte[] toByteArray(List<Byte> values) {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            // Auto-unboxing throws NullPointerException if the list holds a null element.
            bytes[i] = values.get(i);
        }
        return bytes;
    }
}
