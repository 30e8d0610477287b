package com.aspose.slides.ms.System;

/**
 * The array operations of {@link Array} that callers use: wrapArray and wrapPrimitiveArray
 * wrap a Java array, unwrapArray unwraps it, createArray creates an array of an element type, indexOfValue finds
 * the first index of a value.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Wraps a Java array of objects; null gives null. */
    public static Array wrapArray(Object javaArray) {
        return Array.fromJava(javaArray);
    }

    /** Wraps a Java array of primitives; null gives null. */
    public static Array wrapPrimitiveArray(Object javaArray) {
        return Array.fromJava(javaArray);
    }

    /** The Java array an Array wraps. */
    public static Object unwrapArray(Array array) {
        return Array.toJavaArray(array);
    }

    public static Array createArray(Class<?> elementType, int length) {
        return Array.createInstance(elementType, length);
    }

    public static Array createArray(Type elementType, int length) {
        return Array.createInstance(elementType, length);
    }

    /** The index of the first item equal to value, or -1. */
    public static int indexOfValue(Array array, Object value) {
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
