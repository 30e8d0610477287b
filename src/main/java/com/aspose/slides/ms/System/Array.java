package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeChecker;


/** A .NET-style array object wrapping a Java array of any element type (primitive or reference). */
public class Array {
    private final Object data;

    private Array(Object data) {
        if (data == null) {
            throw new ArgumentNullException("array");
        }
        if (!data.getClass().isArray()) {
            throw new ArgumentException("Object is not an array.");
        }
        this.data = data;
    }

    /** Wraps a Java array; null gives null. */
    public static Array fromJava(Object javaArray) {
        return javaArray == null ? null : new Array(javaArray);
    }

    public static Array wrap(Object javaArray) {
        return fromJava(javaArray);
    }

    /** The wrapped Java array. */
    public static Object toJavaArray(Array array) {
        return array == null ? null : array.data;
    }

    public static Object unboxing(Array array) {
        return toJavaArray(array);
    }

    public Object getData() {
        return data;
    }

    /** A new array of the element type; value types with a registered factory get default instances. */
    public static Array createInstance(Class<?> elementType, int length) {
        if (elementType == null) {
            throw new ArgumentNullException("elementType");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        return new Array(TypeChecker.newArray(elementType, length));
    }

    public int getLength() {
        return java.lang.reflect.Array.getLength(data);
    }

    public int getRank() {
        int rank = 0;
        for (Class<?> c = data.getClass(); c.isArray(); c = c.getComponentType()) {
            rank++;
        }
        return rank;
    }

    public Class<?> getElementType() {
        return data.getClass().getComponentType();
    }

    public Object getValue(int index) {
        return java.lang.reflect.Array.get(data, index);
    }

    public void setValue(Object value, int index) {
        java.lang.reflect.Array.set(data, index, value);
    }

    /** Copies length items; overlapping ranges of the same array copy as if through a buffer. */
    public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        if (source == null || destination == null) {
            throw new ArgumentNullException(source == null ? "sourceArray" : "destinationArray");
        }
        copyElements(source.data, sourceIndex, destination.data, destinationIndex, length);
    }

    public static void copy(Array source, Array destination, int length) {
        copy(source, 0, destination, 0, length);
    }

    /** Copies between two Java arrays with the range checks of Array.Copy. */
    public static void copyElements(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        if (source == null || destination == null) {
            throw new ArgumentNullException(source == null ? "sourceArray" : "destinationArray");
        }
        if (sourceIndex < 0 || destinationIndex < 0 || length < 0) {
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : sourceIndex < 0 ? "sourceIndex" : "destinationIndex",
                    "Non-negative number required.");
        }
        if (java.lang.reflect.Array.getLength(source) - sourceIndex < length
                || java.lang.reflect.Array.getLength(destination) - destinationIndex < length) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        if (source.getClass() == destination.getClass() || !source.getClass().getComponentType().isPrimitive()
                && !destination.getClass().getComponentType().isPrimitive()) {
            System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
        } else {
            Object[] buffer = new Object[length];
            for (int i = 0; i < length; i++) {
                buffer[i] = java.lang.reflect.Array.get(source, sourceIndex + i);
            }
            for (int i = 0; i < length; i++) {
                java.lang.reflect.Array.set(destination, destinationIndex + i, buffer[i]);
            }
        }
    }

    /** Binary search of a sorted array; a miss gives the bitwise complement of the insert position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int binarySearch(Array array, Object value) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        int lo = 0;
        int hi = array.getLength() - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            Object item = array.getValue(mid);
            int c;
            if (item == null) {
                c = value == null ? 0 : -1;
            } else if (value == null) {
                c = 1;
            } else if (item instanceof Number && value instanceof Number && !(item.getClass() == value.getClass())) {
                c = Double.compare(((Number) item).doubleValue(), ((Number) value).doubleValue());
            } else if (item instanceof Comparable) {
                c = ((Comparable) item).compareTo(value);
            } else {
                throw new InvalidOperationException("Failed to compare two elements in the array.");
            }
            if (c == 0) {
                return mid;
            }
            if (c < 0) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Array && ((Array) obj).data == data;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(data);
    }

    @Override
    public String toString() {
        return data.getClass().getComponentType().getName() + "[" + getLength() + "]";
    }
}
