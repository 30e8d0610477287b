package com.aspose.slides.ms.System;

/**
 * The array operations of {@link Array} under the short names some callers use: do__14 and do__18
 * wrap a Java array, do__21 unwraps it, do__15 creates an array of an element type, if__5 finds
 * the first index of a value.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Wraps a Java array of objects; null gives null. */
    public static Array do__14(Object javaArray) {
        return Array.fromJava(javaArray);
    }

    /** Wraps a Java array of primitives; null gives null. */
    public static Array do__18(Object javaArray) {
        return Array.fromJava(javaArray);
    }

    /** The Java array an Array wraps. */
    public static Object do__21(Array array) {
        return Array.toJavaArray(array);
    }

    public static Array do__15(Class<?> elementType, int length) {
        return Array.createInstance(elementType, length);
    }

    public static Array do__15(Type elementType, int length) {
        return Array.createInstance(elementType, length);
    }

    /** The index of the first item equal to value, or -1. */
    public static int if__5(Array array, Object value) {
        if (array == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("array");
        }
        for (int i = 0; i < array.getLength(); i++) {
            Object item = array.getValue(i);
            if (value == null ? item == null : value.equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
