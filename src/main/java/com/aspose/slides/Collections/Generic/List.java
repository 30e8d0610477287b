/*
 * Extends java.util.ArrayList with the .NET list API. Positional members check ranges and throw
 * ArgumentOutOfRangeException or ArgumentNullException. Range operations taking (index, count) map
 * onto subList or removeRange with an exclusive end of index + count. The Enumerator reads the
 * inherited modCount, which structural changes such as add, remove and clear advance, and throws
 * once that count moves from the value it captured. Equality and hashing are by identity, so two
 * lists with the same items are not equal.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * A growable list with .NET semantics on top of {@link ArrayList}: indexers check their range and
 * throw ArgumentOutOfRangeException, equality is by reference, and the enumerator fails with
 * InvalidOperationException when the list changes while it walks.
 */
public class List<T> extends ArrayList<T> implements IGenericList<T> {
    public List() {
    }

    public List(int capacity) {
        super(checkCapacity(capacity));
    }

    /**
     * A Collection is appended in one addAll, and any other Iterable is walked item by item; both
     * paths call the superclass methods directly.
     */
    public List(Iterable<? extends T> items) {
        if (items == null) {
            throw new ArgumentNullException("collection");
        }
        if (items instanceof Collection) {
            super.addAll((Collection<? extends T>) items);
        } else {
            for (T item : items) {
                super.add(item);
            }
        }
    }

    /**
     * Runs before the superclass constructor, so a negative capacity gets
     * ArgumentOutOfRangeException rather than the IllegalArgumentException that
     * java.util.ArrayList throws.
     */
    private static int checkCapacity(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        return capacity;
    }

    /**
     * Valid indexes are 0 to limit - 1, so an empty list rejects all of them.
     */
    private void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    /** The first item that the predicate accepts, or null. */
    public T find(com.aspose.slides.ms.System.Predicate match) {
        // Scans from index 0; an accepted null item also yields null, so a null result does not by
        // itself prove that no item matched.
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (int i = 0; i < size(); i++) {
            T item = get(i);
            if (match.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    /** Whether the predicate accepts any item (List.Exists). */
    public boolean exists(com.aspose.slides.ms.System.Predicate match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (int i = 0; i < size(); i++) {
            if (match.invoke(get(i))) {
                return true;
            }
        }
        return false;
    }

    /** The last item that the predicate accepts, or null. */
    public T findLast(com.aspose.slides.ms.System.Predicate match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        // Scans backwards, so the accepted item with the highest index wins.
        for (int i = size() - 1; i >= 0; i--) {
            T item = get(i);
            if (match.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    public T get_Item(int index) {
        checkIndex(index, size());
        return get(index);
    }

    public void set_Item(int index, T value) {
        checkIndex(index, size());
        set(index, value);
    }

    public int getCount() {
        return size();
    }

    public void addItem(T item) {
        add(item);
    }

    public void addRange(Iterable<? extends T> items) {
        // Appends by inserting at size(), so it gets the same copy-first handling as insertRange.
        insertRange(size(), items);
    }

    /**
     * index may equal size(), which appends.
     */
    public void insertItem(int index, T item) {
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        add(index, item);
    }

    public void insertRange(int index, Iterable<? extends T> items) {
        if (items == null) {
            throw new ArgumentNullException("collection");
        }
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        // Copy first, so that inserting a list into itself works.
        ArrayList<T> copy = new ArrayList<T>();
        for (T item : items) {
            copy.add(item);
        }
        // E.g. inserting [a, b] into itself at 1 gives [a, a, b, b], and addAll shifts the tail
        // only once.
        addAll(index, copy);
    }

    public void removeAt(int index) {
        checkIndex(index, size());
        remove(index);
    }

    /**
     * Removes the first item equal to item and reports whether one was found.
     */
    public boolean removeItem(T item) {
        return remove(item);
    }

    /**
     * Removes count items from index. Named apart from ArrayList's removeRange(from, to), which
     * subList(from, to).clear() calls with an end index.
     */
    public void removeItemRange(int index, int count) {
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        // Also catches an index past the end: size() - index is then negative and below any
        // non-negative count.
        if (size() - index < count) {
            throw new ArgumentOutOfRangeException("count", "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        // E.g. index 1 and count 2 remove positions 1 and 2 by passing the exclusive end 3.
        super.removeRange(index, index + count);
    }

    public boolean containsItem(T item) {
        return contains(item);
    }

    public int indexOfItem(T item) {
        return indexOf(item);
    }

    /**
     * startIndex may equal size(), which returns -1 without scanning; matching uses
     * Objects.equals, so null finds the first null item.
     */
    public int indexOf(T item, int startIndex) {
        if (startIndex < 0 || startIndex > size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range.");
        }
        for (int i = startIndex; i < size(); i++) {
            if (java.util.Objects.equals(get(i), item)) {
                return i;
            }
        }
        return -1;
    }

    public void copyToTArray(T[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Needs room for every item from arrayIndex on; e.g. 4 items fit into a 6-slot array from
        // index 2 but not from 3.
        if (arrayIndex < 0 || array.length - arrayIndex < size()) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Destination array was not long enough.");
        }
        for (int i = 0; i < size(); i++) {
            array[arrayIndex + i] = get(i);
        }
    }

    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // One check covers source and destination: index + count must stay within the list and
        // arrayIndex + count within the array.
        if (index < 0 || count < 0 || arrayIndex < 0 || size() - index < count || array.length - arrayIndex < count) {
            throw new ArgumentOutOfRangeException("count", "Offset and length were out of bounds.");
        }
        for (int i = 0; i < count; i++) {
            array[arrayIndex + i] = get(index + i);
        }
    }

    public void copyTo(T[] array) {
        copyToTArray(array, 0);
    }

    public void copyTo(T[] array, int arrayIndex) {
        copyToTArray(array, arrayIndex);
    }

    public boolean isReadOnly() {
        return false;
    }

    public List<T> getRange(int index, int count) {
        if (index < 0 || count < 0 || size() - index < count) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Offset and length were out of bounds.");
        }
        // Copies the range into a new List, so later changes to either list do not affect the
        // other.
        return new List<T>(subList(index, index + count));
    }

    public void reverse() {
        Collections.reverse(this);
    }

    public void reverse(int index, int count) {
        if (index < 0 || count < 0 || size() - index < count) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Offset and length were out of bounds.");
        }
        // Reverses only positions index through index + count - 1, in place through the subList
        // view.
        Collections.reverse(subList(index, index + count));
    }

    /** Sorts by the items' natural order (they must be Comparable). */
    @SuppressWarnings("unchecked")
    public void sort() {
        // The cast selects the inherited sort(Comparator) overload instead of recursing into this
        // method.
        sort((Comparator<? super T>) null);
    }

    public void sort(int index, int count, Comparator<? super T> comparer) {
        if (index < 0 || count < 0 || size() - index < count) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Offset and length were out of bounds.");
        }
        // A null comparer sorts the range by natural order, and items outside the range stay where
        // they are.
        subList(index, index + count).sort(comparer);
    }

    public T[] toArray(Class<T> componentType) {
        @SuppressWarnings("unchecked")
        T[] result = (T[]) java.lang.reflect.Array.newInstance(componentType, size());
        return toArray(result);
    }

    public void trimExcess() {
        trimToSize();
    }

    public IGenericCollection<T> asReadOnly() {
        return new com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection<T>(this);
    }

    @Override
    public Enumerator<T> iterator() {
        return new Enumerator<T>(this);
    }

    /** The same enumerator as {@link #iterator()}, under the name some callers use. */
    public Enumerator<T> iteratorJava() {
        return new Enumerator<T>(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity equality replaces ArrayList's element-by-element comparison, and hashCode below
        // matches it.
        return this == obj;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    /** Walks the list by index and fails when the list is changed underneath it. */
    public static class Enumerator<T> implements IGenericEnumerator<T> {
        private final List<T> list;
        private int index;
        private int expectedModCount;
        private T current;

        Enumerator(List<T> list) {
            this.list = list;
            // Captured at creation; modCount is the counter inherited from AbstractList.
            this.expectedModCount = list.modCount;
        }

        public boolean hasNext() {
            checkVersion();
            return index < list.size();
        }

        public T next() {
            checkVersion();
            if (index >= list.size()) {
                throw new NoSuchElementException();
            }
            current = list.get(index++);
            return current;
        }

        public T getCurrent() {
            return current;
        }

        /**
         * Removes the item last returned by next() and steps index back, so the item that slides
         * into its place comes next; e.g. after returning position 2, index drops from 3 to 2.
         */
        public void remove() {
            checkVersion();
            if (index == 0) {
                throw new IllegalStateException();
            }
            list.remove(--index);
            // Adopting the new modCount lets this enumerator continue while other open enumerators
            // fail.
            expectedModCount = list.modCount;
        }

        /**
         * Does not refresh expectedModCount, so after an outside change reset() still throws.
         */
        public void reset() {
            checkVersion();
            index = 0;
            current = null;
        }

        public void dispose() {
        }

        /** A copy positioned where this one is. */
        public Enumerator<T> Clone() {
            // The copy walks the same list independently, starting from this enumerator's
            // position, version and current item.
            Enumerator<T> copy = new Enumerator<T>(list);
            copy.index = index;
            copy.expectedModCount = expectedModCount;
            copy.current = current;
            return copy;
        }

        private void checkVersion() {
            if (expectedModCount != list.modCount) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }
}
