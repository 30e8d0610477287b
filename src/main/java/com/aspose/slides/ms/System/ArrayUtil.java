package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link Array} operations. */
public final class ArrayUtil extends Array {
    private ArrayUtil() {
        super(new Object[0]);
    }

    /** The Java array that a wrapped array holds, for a cast to its element type. */
    public static Object toTypedArray(Array array) {
        return toJavaArray(array);
    }
}
