/*
 * Keeps entries in a LinkedHashMap whose values are KeyValuePair objects holding the caller's
 * original key, so iteration follows insertion order and enumerators hand out the stored pairs.
 * Every lookup passes the key through wrap(), which rejects null. When a comparer was given,
 * wrap() boxes the key so that the comparer's hashCodeT and equalsT decide matches. Mutations bump
 * a shared version counter. Enumerator instances, including those made by the KeyCollection and
 * ValueCollection views, compare that counter on each call and throw once the dictionary changes
 * under them.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * A hash map with .NET semantics: null keys are rejected, {@link #addItem(Object, Object)} fails on
 * a key that is already there, {@link #get_Item(Object)} throws KeyNotFoundException for a missing
 * key, and keys are enumerated in the order they were added. An optional equality comparer decides
 * key equality in place of equals/hashCode.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    /**
     * Keyed by the wrapped key (the key itself, or a ComparerKey); the pair holds the key object
     * that was first added.
     */
    private final LinkedHashMap<Object, KeyValuePair<TKey, TValue>> map;
    private final IGenericEqualityComparer<TKey> comparer;
    /**
     * Incremented by add, set, successful remove and clear; Enumerator.remove advances it too and
     * resynchronises only that enumerator.
     */
    private int version;

    public Dictionary() {
        this(0, null);
    }

    public Dictionary(int capacity) {
        this(capacity, null);
    }

    public Dictionary(IGenericEqualityComparer<TKey> comparer) {
        this(0, comparer);
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity");
        }
        // Sized so the requested number of entries fits under the default 0.75 load factor, with
        // 16 as the floor; e.g. capacity 30 asks for 30 * 4 / 3 + 1 = 41 slots.
        this.map = new LinkedHashMap<Object, KeyValuePair<TKey, TValue>>(Math.max(16, capacity * 4 / 3 + 1));
        this.comparer = comparer;
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer) {
        // The size is read before the null check because the delegating constructor call must come
        // first; a null dictionary yields 0 here and then the exception below.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        // Copies through addItem, so keys that the new comparer treats as equal make the copy fail
        // with ArgumentException.
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    /** Wraps a key so that the comparer, when there is one, decides equality. */
    private Object wrap(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        // Stored keys and probing keys are wrapped the same way, so when a comparer is set the map
        // only ever compares ComparerKey to ComparerKey.
        return comparer == null ? key : new ComparerKey<TKey>(comparer, key);
    }

    /**
     * Map key that routes hashCode and equals to the dictionary's comparer; two wrappers match
     * when equalsT says their keys do.
     */
    private static final class ComparerKey<K> {
        private final IGenericEqualityComparer<K> comparer;
        private final Object key;

        ComparerKey(IGenericEqualityComparer<K> comparer, Object key) {
            this.comparer = comparer;
            this.key = key;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            return comparer.hashCodeT((K) key);
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj) {
            return obj instanceof ComparerKey && comparer.equalsT((K) key, (K) ((ComparerKey<?>) obj).key);
        }
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return comparer;
    }

    public int size() {
        return map.size();
    }

    public int getCount() {
        return map.size();
    }

    public void addItem(TKey key, TValue value) {
        Object k = wrap(key);
        // The duplicate check runs before put, because put would otherwise silently replace the
        // existing value.
        if (map.containsKey(k)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(k, new KeyValuePair<TKey, TValue>(key, value));
        version++;
    }

    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    public TValue get_Item(TKey key) {
        // A null key throws ArgumentNullException from wrap() rather than KeyNotFoundException.
        KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
        if (pair == null) {
            throw new KeyNotFoundException();
        }
        return pair.getValue();
    }

    public void set_Item(TKey key, TValue value) {
        Object k = wrap(key);
        KeyValuePair<TKey, TValue> old = map.get(k);
        // An existing entry keeps its place and its original key object.
        map.put(k, new KeyValuePair<TKey, TValue>(old == null ? key : old.getKey(), value));
        // Bumped even when only the value is replaced, so any open enumerators fail afterwards.
        version++;
    }

    public boolean containsKey(TKey key) {
        return map.containsKey(wrap(key));
    }

    /**
     * Linear scan over all values with Objects.equals, so null matches a null value; the comparer
     * plays no part here.
     */
    public boolean containsValue(TValue value) {
        for (KeyValuePair<TKey, TValue> pair : map.values()) {
            if (java.util.Objects.equals(pair.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The caller passes an array of at least one slot. Slot 0 receives the value, or null when the
     * key is missing. The return value tells the two cases apart, since a stored value may itself
     * be null.
     */
    public boolean tryGetValue(TKey key, TValue[] value) {
        KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
        value[0] = pair == null ? null : pair.getValue();
        return pair != null;
    }

    public boolean removeItemByKey(TKey key) {
        boolean removed = map.remove(wrap(key)) != null;
        if (removed) {
            version++;
        }
        return removed;
    }

    /**
     * Removes only when both key and value match; a key present with a different value leaves the
     * dictionary unchanged and returns false.
     */
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        if (containsItem(item)) {
            return removeItemByKey(item.getKey());
        }
        return false;
    }

    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        KeyValuePair<TKey, TValue> pair = map.get(wrap(item.getKey()));
        return pair != null && java.util.Objects.equals(pair.getValue(), item.getValue());
    }

    public void clear() {
        map.clear();
        version++;
    }

    public boolean isReadOnly() {
        return false;
    }

    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Requires room for every entry from arrayIndex on; e.g. 3 entries into a 5-slot array fit
        // at index 2 but not at 3.
        if (arrayIndex < 0 || arrayIndex > array.length || array.length - arrayIndex < size()) {
            throw new ArgumentException("Destination array is not long enough.");
        }
        for (KeyValuePair<TKey, TValue> pair : map.values()) {
            array[arrayIndex++] = pair;
        }
    }

    /**
     * Each call makes a new view over this dictionary; the view reads the live map, so later
     * additions show up in it.
     */
    public KeyCollection<TKey, TValue> getKeys() {
        return new KeyCollection<TKey, TValue>(this);
    }

    public ValueCollection<TKey, TValue> getValues() {
        return new ValueCollection<TKey, TValue>(this);
    }

    /**
     * Kind 0 hands out the stored KeyValuePair objects themselves.
     */
    public Enumerator<TKey, TValue, KeyValuePair<TKey, TValue>> iterator() {
        return new Enumerator<TKey, TValue, KeyValuePair<TKey, TValue>>(this, 0);
    }

    /**
     * Walks the entries in order, giving the pair (kind 0), the key (1) or the value (2); fails
     * once the dictionary changes.
     */
    public static final class Enumerator<K, V, R> implements IGenericEnumerator<R> {
        private final Dictionary<K, V> owner;
        private final int kind;
        /**
         * Replaced by reset() with a fresh iterator over the same map.
         */
        private Iterator<KeyValuePair<K, V>> inner;
        private int expected;
        private R current;

        Enumerator(Dictionary<K, V> owner, int kind) {
            this.owner = owner;
            this.kind = kind;
            this.inner = owner.map.values().iterator();
            this.expected = owner.version;
        }

        private void check() {
            if (expected != owner.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }

        public boolean hasNext() {
            check();
            return inner.hasNext();
        }

        @SuppressWarnings("unchecked")
        public R next() {
            check();
            if (!inner.hasNext()) {
                throw new NoSuchElementException();
            }
            KeyValuePair<K, V> pair = inner.next();
            // Kind selects what is handed out; the cast to R is unchecked, so kind must match R,
            // as the constructors here and the view classes arrange.
            current = (R) (kind == 0 ? pair : kind == 1 ? pair.getKey() : pair.getValue());
            return current;
        }

        public R getCurrent() {
            return current;
        }

        /**
         * Removes the entry last returned by next(), then adopts the new version, so this
         * enumerator keeps working while every other open enumerator fails.
         */
        public void remove() {
            check();
            inner.remove();
            expected = ++owner.version;
        }

        /**
         * Keeps the captured version, so an enumerator invalidated by a change still throws here.
         */
        public void reset() {
            check();
            inner = owner.map.values().iterator();
            current = null;
        }

        public void dispose() {
        }
    }

    /** A live, read-only view of a dictionary's keys (kind 1) or values (kind 2). */
    private abstract static class View<K, V, R> implements IGenericCollection<R> {
        final Dictionary<K, V> owner;
        private final int kind;

        View(Dictionary<K, V> owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        /**
         * Kind 1 gives the key; any other kind gives the value.
         */
        @SuppressWarnings("unchecked")
        private R project(KeyValuePair<K, V> pair) {
            return (R) (kind == 1 ? pair.getKey() : pair.getValue());
        }

        public int size() {
            return owner.map.size();
        }

        public int getCount() {
            return owner.map.size();
        }

        public void addItem(R item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public void clear() {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public boolean removeItem(R item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        public boolean isReadOnly() {
            return true;
        }

        /**
         * Linear scan with Objects.equals; for keys this does not consult the dictionary's
         * comparer.
         */
        public boolean containsItem(R item) {
            for (KeyValuePair<K, V> pair : owner.map.values()) {
                if (java.util.Objects.equals(project(pair), item)) {
                    return true;
                }
            }
            return false;
        }

        public void copyToTArray(R[] array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("array");
            }
            if (arrayIndex < 0 || array.length - arrayIndex < size()) {
                throw new ArgumentException("Destination array is not long enough.");
            }
            for (KeyValuePair<K, V> pair : owner.map.values()) {
                array[arrayIndex++] = project(pair);
            }
        }

        public void copyTo(R[] array, int arrayIndex) {
            copyToTArray(array, arrayIndex);
        }

        /** The item at a position in enumeration order. */
        public R get_Item(int index) {
            // Walks from the start on each call, so reaching position n costs n steps; e.g. index
            // 2 skips two entries and returns the third.
            if (index < 0 || index >= owner.map.size()) {
                throw new ArgumentOutOfRangeException("index");
            }
            Iterator<KeyValuePair<K, V>> it = owner.map.values().iterator();
            for (int i = 0; i < index; i++) {
                it.next();
            }
            return project(it.next());
        }

        /**
         * Enumerates with the view's own kind and shares the owner's version check.
         */
        public Enumerator<K, V, R> iterator() {
            return new Enumerator<K, V, R>(owner, kind);
        }
    }

    /**
     * Kind 1 projects each entry to its key; ValueCollection below uses kind 2 for values.
     */
    public static final class KeyCollection<K, V> extends View<K, V, K> {
        public KeyCollection(Dictionary<K, V> dictionary) {
            super(dictionary, 1);
        }
    }

    public static final class ValueCollection<K, V> extends View<K, V, V> {
        public ValueCollection(Dictionary<K, V> dictionary) {
            super(dictionary, 2);
        }
    }
}
