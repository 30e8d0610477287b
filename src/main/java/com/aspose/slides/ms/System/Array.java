/*
 * Wraps any Java array object in a .NET-style Array and adds static helpers after System.Array:
 * creation by element type, range-checked copying, binary search, reversal, clearing, searching,
 * resizing and conversion to lists. The one field holds the wrapped array, and instance methods
 * reach its items through java.lang.reflect.Array, so primitive items are boxed on read and
 * unboxed on write. Many static methods are alternate names that forward to fromJava, toJavaArray,
 * createInstance, copy or toList. Equality and hash code follow the identity of the wrapped array,
 * so two wrappers of one Java array are equal, while wrappers of distinct arrays with equal
 * contents are not.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeChecker;


/** A .NET-style array object wrapping a Java array of any element type (primitive or reference). */
public class Array {
    /**
     * Never null and always an array, as the constructor enforces; the reference is stored as
     * given, so writes through setValue show up in the caller's Java array and the reverse.
     */
    private final Object data;

    protected Array(Object data) {
        if (data == null) {
            throw new ArgumentNullException("array");
        }
        // An int[] or a String[][] passes; a boxed Integer fails with ArgumentException.
        if (!data.getClass().isArray()) {
            throw new ArgumentException("Object is not an array.");
        }
        this.data = data;
    }

    /** Wraps a Java array; null gives null. */
    public static Array fromJava(Object javaArray) {
        // Null is passed through rather than reaching the constructor, which would throw
        // ArgumentNullException.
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

    public static Array createInstance(Type elementType, int length) {
        if (elementType == null) {
            throw new ArgumentNullException("elementType");
        }
        // The null check has to happen here, because calling getJavaClass on a null Type would
        // fail before the Class overload could check.
        return createInstance(elementType.getJavaClass(), length);
    }

    public static Array newArrayInstance(Type elementType, int length) {
        return createInstance(elementType, length);
    }

    public static Array newInstance(Type elementType, int length) {
        return createInstance(elementType, length);
    }

    public static Array newArray(Type elementType, int length) {
        return createInstance(elementType, length);
    }

    public int getLength() {
        // Only the outer dimension is counted: an int[3][4] gives 3.
        return java.lang.reflect.Array.getLength(data);
    }

    public int getRank() {
        int rank = 0;
        // Counts the nesting of the array class, so int[][] gives 2, and a jagged array of rows
        // counts as 2 as well.
        for (Class<?> c = data.getClass(); c.isArray(); c = c.getComponentType()) {
            rank++;
        }
        return rank;
    }

    public Class<?> getElementType() {
        // For an int[][] this is the int[] class, not int.
        return data.getClass().getComponentType();
    }

    public Object getValue(int index) {
        // Primitive items come back boxed; an index out of range throws
        // ArrayIndexOutOfBoundsException from reflection.
        return java.lang.reflect.Array.get(data, index);
    }

    public void setValue(Object value, int index) {
        // The value is unboxed and, where Java allows it, widened; a value of the wrong type
        // throws IllegalArgumentException.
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
            // When several arguments are negative, the name is chosen in the order length,
            // sourceIndex, destinationIndex: sourceIndex -1 with length -2 reports "length".
            throw new ArgumentOutOfRangeException(length < 0 ? "length" : sourceIndex < 0 ? "sourceIndex" : "destinationIndex",
                    "Non-negative number required.");
        }
        // Comparing the remaining room against length, rather than adding index and length, avoids
        // int overflow; for a source of 10 items, index 8 and length 3, the room is 2 < 3, so it
        // throws.
        if (java.lang.reflect.Array.getLength(source) - sourceIndex < length
                || java.lang.reflect.Array.getLength(destination) - destinationIndex < length) {
            throw new ArgumentException("Destination array was not long enough. Check destIndex and length, and the array's lower bounds.");
        }
        // && binds tighter than ||, so System.arraycopy is used when both classes match or when
        // neither element type is primitive; with overlapping ranges of one array it copies as if
        // through a temporary buffer.
        if (source.getClass() == destination.getClass() || !source.getClass().getComponentType().isPrimitive()
                && !destination.getClass().getComponentType().isPrimitive()) {
            System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
        } else {
            // Mixed primitive types, such as int[] into long[], go item by item: each value is
            // boxed on read and widened on write, so 5 lands as 5L, while a narrowing copy throws
            // IllegalArgumentException.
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
            // The unsigned shift halves lo + hi without overflowing into a negative index.
            int mid = (lo + hi) >>> 1;
            Object item = array.getValue(mid);
            int c;
            if (item == null) {
                // Null sorts before every non-null value, and two nulls are equal.
                c = value == null ? 0 : -1;
            } else if (value == null) {
                c = 1;
            } else if (item instanceof Number && value instanceof Number && !(item.getClass() == value.getClass())) {
                // Numbers of different boxed types are compared as doubles, so Integer 3 and Long
                // 3L match.
                c = Double.compare(((Number) item).doubleValue(), ((Number) value).doubleValue());
            } else if (item instanceof Comparable) {
                // c is the item compared with the value, so c < 0 means the item is smaller and
                // the search moves to the upper half.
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
        // Searching [1, 3, 5] for 4: mid 1 holds 3, so lo becomes 2; mid 2 holds 5, so hi becomes
        // 1; the loop ends with lo 2 and returns ~2 = -3, and the caller gets the insert position
        // back as ~(-3) = 2.
        return ~lo;
    }

    // ---- aliases and helpers used under other names ----

    public static Array wrap(Object javaArray, int rank) {
        return fromJava(javaArray);
    }

    /**
     * This and the other wrapping names below forward to fromJava, so null still gives null.
     */
    public static Array box(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array boxArray(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array boxMultiArray(Object javaArray, int rank) {
        return fromJava(javaArray);
    }

    public static Array fromJavaArray(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array asArrayWrapper(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array toArray(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array toPointer(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Array toSigned(Object javaArray) {
        return fromJava(javaArray);
    }

    public static Object unbox(Array array) {
        return toJavaArray(array);
    }

    public static Object unwrap(Array array) {
        return toJavaArray(array);
    }

    public static Object toJava(Array array) {
        return toJavaArray(array);
    }

    public static Object castArray(Array array) {
        return toJavaArray(array);
    }

    public static Object asTyped(Array array) {
        return toJavaArray(array);
    }

    public static Array newArrayInstance(Class<?> elementType, int length) {
        return createInstance(elementType, length);
    }

    public static Array newInstance(Class<?> elementType, int length) {
        return createInstance(elementType, length);
    }

    public static Array newArray(Class<?> elementType, int length) {
        return createInstance(elementType, length);
    }

    public static void arrayCopy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /** Copies count bytes between two byte arrays (Buffer.BlockCopy from the start). */
    public static void blockCopy(Array source, Array destination, int count) {
        copy(source, 0, destination, 0, count);
    }

    /** The length of one dimension of a rectangular (nested) array. */
    public int getLength(int dimension) {
        // Each level is reached through its first item, so for int[2][3] dimension 1 gives 3; an
        // empty level gives 0, and a jagged array reports only the length of its first row.
        Object level = data;
        for (int i = 0; i < dimension; i++) {
            if (java.lang.reflect.Array.getLength(level) == 0) {
                return 0;
            }
            level = java.lang.reflect.Array.get(level, 0);
        }
        return java.lang.reflect.Array.getLength(level);
    }

    /** Java arrays always start at index 0. */
    public int getLowerBound(int dimension) {
        return 0;
    }

    /** A shallow copy of the wrapped Java array. */
    public Object deepClone() {
        int n = getLength();
        Object copy = java.lang.reflect.Array.newInstance(data.getClass().getComponentType(), n);
        // For an int[][], the copy shares its inner rows with the original.
        System.arraycopy(data, 0, copy, 0, n);
        return copy;
    }

    /** Copies all items into another array from a position of it. */
    public void copyTo(Array destination, int index) {
        // The destination must have room for every item from index onward, or copy throws
        // ArgumentException.
        copy(this, 0, destination, index, getLength());
    }

    public static void reverse(Array array) {
        int n = array.getLength();
        // Pairs are swapped from both ends toward the middle; the middle item of an odd-length
        // array stays in place.
        for (int i = 0, j = n - 1; i < j; i++, j--) {
            Object t = array.getValue(i);
            array.setValue(array.getValue(j), i);
            array.setValue(t, j);
        }
    }

    /** Sets count items from index to their default (zero, false or null). */
    public static void clear(Array array, int index, int count) {
        // The room is checked by subtraction so that index + count cannot overflow; a bad range
        // throws IndexOutOfRangeException.
        if (index < 0 || count < 0 || array.getLength() - index < count) {
            throw new com.aspose.slides.exceptions.IndexOutOfRangeException();
        }
        Class<?> type = array.getElementType();
        // Reflection cannot set null into a primitive array, so primitive element types take their
        // zero or false default from TypeChecker, and reference types take null.
        Object zero = type.isPrimitive() ? TypeChecker.getDefaultValue(type) : null;
        for (int i = index; i < index + count; i++) {
            java.lang.reflect.Array.set(array.data, i, zero);
        }
    }

    public static <T> int indexOf(T[] array, T value) {
        return indexOf(array, value, 0, array.length);
    }

    public static <T> int indexOf(T[] array, T value, int startIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // For 5 items, startIndex 3 and count 3, the check is 3 > 5 - 3 = 2, so it throws.
        if (startIndex < 0 || count < 0 || startIndex > array.length - count) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        for (int i = startIndex; i < startIndex + count; i++) {
            // The given value's equals is used, and a null value matches only null items.
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static <T> int findIndex(T[] array, Predicate match) {
        if (array == null || match == null) {
            throw new ArgumentNullException(array == null ? "array" : "match");
        }
        for (int i = 0; i < array.length; i++) {
            // Returns the index of the first item the predicate accepts, or -1.
            if (match.invoke(array[i])) {
                return i;
            }
        }
        return -1;
    }

    public static <T> void sort(T[] array, java.util.Comparator<? super T> comparer) {
        // A null comparer makes Arrays.sort use natural ordering; the sort of objects is stable.
        java.util.Arrays.sort(array, comparer);
    }

    /** .NET Array.Resize: ref[0] becomes a copy of the array with the new length. */
    @SuppressWarnings("unchecked")
    public static <T> void resize(T[][] ref, int newSize) {
        if (newSize < 0) {
            throw new ArgumentOutOfRangeException("newSize");
        }
        // ref works as a by-reference argument: the caller passes a one-item holder and reads the
        // result back from ref[0].
        T[] old = ref[0];
        if (old == null) {
            // With no old array, the element type comes from the runtime class of ref: a
            // String[][] holder gives a new String[] of newSize.
            ref[0] = (T[]) java.lang.reflect.Array.newInstance(ref.getClass().getComponentType().getComponentType(), newSize);
        } else if (old.length != newSize) {
            // copyOf truncates or pads with nulls; when the length already matches, ref[0] keeps
            // the same instance.
            ref[0] = java.util.Arrays.copyOf(old, newSize);
        }
    }

    /** The items of a Java array (primitive arrays are boxed) as a list. */
    @SuppressWarnings("unchecked")
    public static <T> com.aspose.slides.Collections.Generic.List<T> toList(Object array) {
        // Accepts either a wrapper or a raw Java array; an int[] {1, 2} gives a list of Integer 1
        // and 2 through reflection boxing.
        Object data = array instanceof Array ? ((Array) array).data : array;
        com.aspose.slides.Collections.Generic.List<T> list = new com.aspose.slides.Collections.Generic.List<T>();
        int n = java.lang.reflect.Array.getLength(data);
        for (int i = 0; i < n; i++) {
            list.add((T) java.lang.reflect.Array.get(data, i));
        }
        return list;
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> asList(Object array) {
        return toList(array);
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> asEnumerable(Object array) {
        return toList(array);
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> toEnumerable(Object array) {
        return toList(array);
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> toGenericEnumerable(Object array) {
        return toList(array);
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> asIterable(Object array) {
        return toList(array);
    }

    public static <T> com.aspose.slides.Collections.Generic.List<T> asCollection(Object array) {
        return toList(array);
    }

    public static com.aspose.slides.Collections.Generic.List<String> asStringList(String[] array) {
        return toList(array);
    }

    public static com.aspose.slides.Collections.Generic.List<Integer> toIntList(int[] array) {
        return toList(array);
    }

    public static Integer[] asArray(int[] array) {
        // Each int is boxed into a new Integer array of the same length.
        Integer[] boxed = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }

    /** Copies length bytes from emulated native memory into an array. */
    public static void readFrom(IntPtr source, byte[] destination, int index, int length) {
        com.aspose.slides.internal.interop.NativeMemory.readBytes(source, destination, index, length);
    }

    /** Copies length bytes from an array into emulated native memory. */
    public static void writeTo(byte[] source, int index, IntPtr destination, int length) {
        com.aspose.slides.internal.interop.NativeMemory.writeBytes(source, index, destination, length);
    }

    /** Copies count ints back into a buffer's array (an int array, or bytes in little-endian order). */
    public static void copyBack(int[] source, int index, NativeBuffer destination, int count) {
        Object target = destination.getArray();
        // An int[] target receives count ints directly at offset 0.
        if (target instanceof int[]) {
            System.arraycopy(source, index, target, 0, count);
            return;
        }
        // Any other target is cast to byte[] and gets four bytes per int, low byte first:
        // 0x01020304 is written as 04 03 02 01.
        byte[] bytes = (byte[]) target;
        for (int i = 0; i < count; i++) {
            int v = source[index + i];
            bytes[4 * i] = (byte) v;
            bytes[4 * i + 1] = (byte) (v >> 8);
            bytes[4 * i + 2] = (byte) (v >> 16);
            bytes[4 * i + 3] = (byte) (v >> 24);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped array references, not their contents.
        return obj instanceof Array && ((Array) obj).data == data;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(data);
    }

    @Override
    public String toString() {
        // An int[3] gives "int[3]", but a two-row int[][] gives "[I[2]", because Class.getName of
        // int[] is "[I".
        return data.getClass().getComponentType().getName() + "[" + getLength() + "]";
    }
}
