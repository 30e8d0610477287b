/*
 * Gives list access to a window of an array by shifting each index by the offset, and writes go
 * straight into that array. Inserting shifts later elements right within the array and grows
 * count, while removing shifts them left and nulls the freed slot. The enumerator reads count
 * live, so inserts or removals made while iterating change what it visits.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;

import java.util.NoSuchElementException;

/**
 * A list view over part of an array: count elements from offset. Adding writes into the array
 * after the last element, so the capacity is the rest of the array; the array is never copied.
 */
public class ArraySegment<T> implements IGenericList<T> {
    private final T[] array;
    private final int offset;
    private int count;

    public ArraySegment(T[] array, int offset, int count) {
        if (array == null) {
            throw new IllegalArgumentException("array");
        }
        // Example: a 10-element array with offset 8 and count 3 gives 11 > 10 and is rejected,
        // while offset 8 with count 2 is accepted but leaves no room to add.
        if (offset < 0 || count < 0 || offset + count > array.length) {
            throw new IndexOutOfBoundsException("offset/count outside the array");
        }
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final T[] getArray() {
        return array;
    }

    public final int getOffset() {
        return offset;
    }

    private void check(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", count " + count);
        }
    }

    @Override
    public T get_Item(int index) {
        check(index);
        return array[offset + index];
    }

    @Override
    public void set_Item(int index, T value) {
        check(index);
        array[offset + index] = value;
    }

    @Override
    public int indexOfItem(T item) {
        for (int i = 0; i < count; i++) {
            T v = array[offset + i];
            if (item == null ? v == null : item.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void insertItem(int index, T item) {
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        // A free slot must follow the last element: with offset 2, count 3 and length 5, the check
        // 5 >= 5 throws.
        if (offset + count >= array.length) {
            throw new IllegalStateException("The segment is full");
        }
        // Moves the elements from index to the end one slot right; when index equals count,
        // nothing moves and the item is appended.
        System.arraycopy(array, offset + index, array, offset + index + 1, count - index);
        array[offset + index] = item;
        count++;
    }

    @Override
    public void removeAt(int index) {
        check(index);
        System.arraycopy(array, offset + index + 1, array, offset + index, count - index - 1);
        count--;
        // Clears the slot vacated at the end, so the array keeps no stale reference past count.
        array[offset + count] = null;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void addItem(T item) {
        insertItem(count, item);
    }

    @Override
    public void clear() {
        for (int i = 0; i < count; i++) {
            array[offset + i] = null;
        }
        count = 0;
    }

    @Override
    public boolean containsItem(T item) {
        return indexOfItem(item) >= 0;
    }

    @Override
    public void copyToTArray(T[] target, int arrayIndex) {
        // Copies exactly count elements, so the target needs that much room from arrayIndex.
        System.arraycopy(array, offset, target, arrayIndex, count);
    }

    @Override
    public boolean removeItem(T item) {
        int i = indexOfItem(item);
        if (i < 0) {
            return false;
        }
        removeAt(i);
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            private int i = -1;

            @Override
            public boolean hasNext() {
                return i + 1 < count;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The cursor starts at -1, so the pre-increment makes the first call read the
                // element at offset.
                return array[offset + ++i];
            }

            @Override
            public void reset() {
                i = -1;
            }

            @Override
            public void dispose() {
                // Moving the cursor to count makes hasNext false until reset, as long as count
                // does not grow.
                i = count;
            }
        };
    }
}
