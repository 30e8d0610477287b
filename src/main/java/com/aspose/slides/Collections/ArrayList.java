/*
 * Stores untyped items in a backing java.util.ArrayList and adds .NET-style checks. Indexed access
 * and removal throw ArgumentOutOfRangeException, and each mutating call bumps a version counter.
 * The enumerator from iterator() records that counter when it is created and throws
 * InvalidOperationException on its next call once the list has changed. Items must therefore not
 * be added, removed, sorted or reversed while a walk is in progress.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.Array;

import java.util.NoSuchElementException;

/** A growable non-generic list (the .NET ArrayList). */
public class ArrayList implements IList {
    private final java.util.ArrayList<Object> items;
    /**
     * Bumped by every mutating method below, and enumerators compare it against the value they
     * captured. removeItem bumps it only when something was actually removed.
     */
    private int version;

    public ArrayList() {
        items = new java.util.ArrayList<Object>();
    }

    public ArrayList(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        items = new java.util.ArrayList<Object>(capacity);
    }

    /**
     * Presizes from collection.size(), then appends the items in the collection's iteration order.
     */
    public ArrayList(ICollection collection) {
        this(collection.size());
        for (Object o : collection) {
            items.add(o);
        }
    }

    /**
     * Shared range check: valid indexes are 0 to limit - 1, so an empty list rejects every index.
     */
    private void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    public Object get_Item(int index) {
        checkIndex(index, items.size());
        return items.get(index);
    }

    public void set_Item(int index, Object value) {
        checkIndex(index, items.size());
        items.set(index, value);
        version++;
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position of the new item, which is the old count; e.g. adding to a list of 3
     * returns 3.
     */
    public int addItem(Object value) {
        items.add(value);
        version++;
        return items.size() - 1;
    }

    /**
     * The version rises once for the whole range, and also when the collection is empty.
     */
    public void addRange(ICollection collection) {
        for (Object o : collection) {
            items.add(o);
        }
        version++;
    }

    public boolean contains(Object value) {
        return items.contains(value);
    }

    public int indexOf(Object value) {
        return items.indexOf(value);
    }

    /**
     * An index equal to size is allowed and appends; e.g. on a 2-item list, index 2 adds at the
     * end and 3 throws.
     */
    public void insertItem(int index, Object value) {
        if (index < 0 || index > items.size()) {
            throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
        }
        items.add(index, value);
        version++;
    }

    public void removeItem(Object value) {
        if (items.remove(value)) {
            version++;
        }
    }

    public void removeAt(int index) {
        checkIndex(index, items.size());
        items.remove(index);
        version++;
    }

    public void clear() {
        items.clear();
        version++;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    /**
     * Copies all items, in order, into array starting at arrayIndex, using a wrapped snapshot of
     * the backing list.
     */
    public void copyTo(Array array, int arrayIndex) {
        Array.copy(Array.wrap(items.toArray()), 0, array, arrayIndex, items.size());
    }

    public Object[] toArray() {
        return items.toArray();
    }

    public <T> T[] toArray(T[] a) {
        return items.toArray(a);
    }

    public void sort() {
        sort(null);
    }

    /**
     * A null comparer sorts by the items' natural order, so the items must then be Comparable.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(java.util.Comparator comparer) {
        items.sort(comparer);
        version++;
    }

    public void reverse() {
        java.util.Collections.reverse(items);
        version++;
    }

    public IEnumerator iterator() {
        return new IEnumerator() {
            private int index;
            // Captured once, so reset() does not clear a mismatch: after any change this
            // enumerator keeps throwing.
            private final int expected = version;

            private void check() {
                if (expected != version) {
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                }
            }

            public boolean hasNext() {
                check();
                return index < items.size();
            }

            public Object next() {
                check();
                if (index >= items.size()) {
                    throw new NoSuchElementException();
                }
                return items.get(index++);
            }

            public void reset() {
                check();
                index = 0;
            }
        };
    }
}
