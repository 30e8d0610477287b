/*
 * Keeps key/value pairs in two index-aligned array lists sorted by key, so lookups by key are
 * binary searches and entries can also be read by position. When a key is absent, the private
 * search returns the complement of the insertion point, and the inserting methods use that to
 * place the key and value at the same slot. Every change of content bumps a version counter that
 * enumerators compare against, so changing the list during an enumeration makes the enumerator
 * throw. The key and value views wrap the backing lists directly, so they show later changes but
 * refuse all writes.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Key/value pairs kept sorted by key in two parallel arrays; keys and values are also reached by
 * position. Keys are ordered by the given comparator, else by their natural order.
 */
public class SortedList<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    /**
     * Kept ascending with no duplicate keys; keys.get(i) pairs with values.get(i), so every insert
     * or removal must hit both lists at the same index.
     */
    private final ArrayList<TKey> keys;
    private final ArrayList<TValue> values;
    private final Comparator<? super TKey> comparer;
    /**
     * Bumped by addItem, set_Item, removeAt and clear; setCapacity leaves it alone because it does
     * not change the content.
     */
    private int version;

    public SortedList() {
        this(0, null);
    }

    public SortedList(int capacity) {
        this(capacity, null);
    }

    public SortedList(Comparator<? super TKey> comparer) {
        this(0, comparer);
    }

    /**
     * All other capacity and comparer constructors end here; with a null comparer, search falls
     * back to natural order, so keys must then be Comparable.
     */
    public SortedList(int capacity, Comparator<? super TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        keys = new ArrayList<TKey>(capacity);
        values = new ArrayList<TValue>(capacity);
        this.comparer = comparer;
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary, Comparator<? super TKey> comparer) {
        // A null dictionary is mapped to capacity 0 only because the this(...) call must come
        // first; the null check right after still throws ArgumentNullException.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        // Each pair goes through addItem, so the result is sorted whatever the source order is,
        // and a key repeated under this comparer throws ArgumentException.
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    /**
     * Returns the key's index, or (-(insertion point) - 1) when it is absent, as
     * Collections.binarySearch does; ~i recovers the insertion point. Example: keys [2, 5, 9] and
     * key 7 give -3, and ~(-3) = 2, the slot before 9.
     */
    @SuppressWarnings("unchecked")
    private int search(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return comparer != null ? Collections.binarySearch(keys, key, comparer)
                : Collections.binarySearch((ArrayList<Comparable<Object>>) keys, key);
    }

    /**
     * Only grows the backing arrays and never trims them; a value below the current count throws.
     */
    public void setCapacity(int capacity) {
        if (capacity < keys.size()) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        keys.ensureCapacity(capacity);
        values.ensureCapacity(capacity);
    }

    public Comparator<? super TKey> getComparer() {
        return comparer;
    }

    public int size() {
        return keys.size();
    }

    public int getCount() {
        return keys.size();
    }

    /**
     * A found key (i >= 0) is a duplicate and throws; otherwise ~i is the sorted slot for both
     * lists.
     */
    public void addItem(TKey key, TValue value) {
        int i = search(key);
        if (i >= 0) {
            throw new ArgumentException("An entry with the same key already exists.");
        }
        keys.add(~i, key);
        values.add(~i, value);
        version++;
    }

    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    /**
     * Unlike tryGetValue, a missing key throws here instead of giving null.
     */
    public TValue get_Item(TKey key) {
        int i = search(key);
        if (i < 0) {
            throw new KeyNotFoundException();
        }
        return values.get(i);
    }

    /**
     * Replaces the value in place when the key exists, else inserts at the sorted slot; version
     * bumps in both cases, so even a plain replacement invalidates open enumerators.
     */
    public void set_Item(TKey key, TValue value) {
        int i = search(key);
        if (i >= 0) {
            values.set(i, value);
        } else {
            keys.add(~i, key);
            values.add(~i, value);
        }
        version++;
    }

    /**
     * value is an out slot and needs at least one element; a miss stores null there, so only the
     * return value tells a missing key from a stored null.
     */
    public boolean tryGetValue(TKey key, TValue[] value) {
        int i = search(key);
        value[0] = i >= 0 ? values.get(i) : null;
        return i >= 0;
    }

    public boolean containsKey(TKey key) {
        return search(key) >= 0;
    }

    /**
     * A linear scan with equals, unlike the binary search used for keys.
     */
    public boolean containsValue(TValue value) {
        return values.contains(value);
    }

    /**
     * Folds every negative search result to -1, so callers don't get the insertion point.
     */
    public int indexOfKey(TKey key) {
        int i = search(key);
        return i >= 0 ? i : -1;
    }

    public int indexOfValue(TValue value) {
        return values.indexOf(value);
    }

    public TKey getKey(int index) {
        checkIndex(index);
        return keys.get(index);
    }

    public TValue getByIndex(int index) {
        checkIndex(index);
        return values.get(index);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= keys.size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range.");
        }
    }

    /**
     * Later entries shift down by one in both lists, keeping them aligned.
     */
    public void removeAt(int index) {
        checkIndex(index);
        keys.remove(index);
        values.remove(index);
        version++;
    }

    public boolean removeItemByKey(TKey key) {
        int i = search(key);
        if (i < 0) {
            return false;
        }
        removeAt(i);
        return true;
    }

    /**
     * Removes only when the key is present and its stored value matches by Objects.equals, so a
     * null value matches a null value.
     */
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        int i = search(item.getKey());
        if (i >= 0 && java.util.Objects.equals(values.get(i), item.getValue())) {
            removeAt(i);
            return true;
        }
        return false;
    }

    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        int i = search(item.getKey());
        return i >= 0 && java.util.Objects.equals(values.get(i), item.getValue());
    }

    public void clear() {
        keys.clear();
        values.clear();
        version++;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * The range check runs before any write, so a short array fails with nothing copied. Example:
     * size 3, length 4, arrayIndex 2 gives 4 - 2 = 2 < 3 and throws.
     */
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (arrayIndex < 0 || array.length - arrayIndex < size()) {
            throw new ArgumentException("Destination array is not long enough.");
        }
        for (int i = 0; i < keys.size(); i++) {
            array[arrayIndex + i] = new KeyValuePair<TKey, TValue>(keys.get(i), values.get(i));
        }
    }

    /**
     * Wraps the live keys list: later adds and removals show through the view.
     */
    public IGenericList<TKey> getKeys() {
        return new ListView<TKey>(keys);
    }

    public IGenericList<TValue> getValues() {
        return new ListView<TValue>(values);
    }

    /**
     * The enumerator records version when it is created; any later change makes hasNext, next and
     * reset throw, and reset does not take the new version, so a stale enumerator stays unusable.
     */
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new IGenericEnumerator<KeyValuePair<TKey, TValue>>() {
            private int index;
            private final int expected = version;

            private void check() {
                if (expected != version) {
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                }
            }

            public boolean hasNext() {
                check();
                return index < keys.size();
            }

            public KeyValuePair<TKey, TValue> next() {
                check();
                if (index >= keys.size()) {
                    throw new NoSuchElementException();
                }
                // A new pair is built on each call, so changing the returned pair does not touch
                // the list.
                KeyValuePair<TKey, TValue> pair = new KeyValuePair<TKey, TValue>(keys.get(index), values.get(index));
                index++;
                return pair;
            }

            public void reset() {
                check();
                index = 0;
            }

            public void dispose() {
            }
        };
    }

    /** A live, read-only list view of the keys or the values. */
    private final class ListView<R> implements IGenericList<R> {
        /**
         * The owner's own backing list, not a copy.
         */
        private final ArrayList<R> items;

        ListView(ArrayList<R> items) {
            this.items = items;
        }

        public R get_Item(int index) {
            if (index < 0 || index >= items.size()) {
                throw new ArgumentOutOfRangeException("index", "Index was out of range.");
            }
            return items.get(index);
        }

        public void set_Item(int index, R value) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public int size() {
            return items.size();
        }

        public int getCount() {
            return items.size();
        }

        public int indexOfItem(R item) {
            return items.indexOf(item);
        }

        public boolean containsItem(R item) {
            return items.contains(item);
        }

        public void copyToTArray(R[] array, int arrayIndex) {
            for (int i = 0; i < items.size(); i++) {
                array[arrayIndex + i] = items.get(i);
            }
        }

        public boolean isReadOnly() {
            return true;
        }

        public void addItem(R item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void insertItem(int index, R item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void removeAt(int index) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public boolean removeItem(R item) {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public void clear() {
            throw new NotSupportedException("This operation is not supported on SortedList nested types because they require modifying the original SortedList.");
        }

        public IGenericEnumerator<R> iterator() {
            // Unlike the owner's enumerator, this one has no version check and reads the list size
            // on each call.
            return new IGenericEnumerator<R>() {
                private int index;

                public boolean hasNext() {
                    return index < items.size();
                }

                public R next() {
                    if (index >= items.size()) {
                        throw new NoSuchElementException();
                    }
                    return items.get(index++);
                }

                public void reset() {
                    index = 0;
                }

                public void dispose() {
                }
            };
        }
    }
}
