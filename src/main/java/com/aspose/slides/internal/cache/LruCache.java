/*
 * Caches values by key up to a fixed number of entries, dropping the entry with the oldest
 * timestamp once the count goes over. Each CacheEntry holds its value and the tick count of its
 * last write or read. put and tryGetValue refresh that stamp and then call evictIfNeeded, which
 * finds the oldest entry by scanning the whole map. Subclasses may override evictIfNeeded to apply
 * another limit while reusing evictOldest and the shared entries map.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;

public class LruCache<TKey, TValue> {
    protected static class EntryMap<TKey> extends Dictionary<TKey, CacheEntry> {
        public EntryMap() {
        }

        public EntryMap(IGenericEqualityComparer<TKey> comparer) {
            super(comparer);
        }
    }

    /**
     * Stamps itself with the current tick count when created, so a new entry counts as the most
     * recently used.
     */
    protected static final class CacheEntry<TValue> {
        private TValue value;
        private long timestamp;

        public final long getTimestamp() {
            return timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final void setValue(TValue value) {
            this.value = value;
        }

        public final TValue getValue() {
            return value;
        }

        public CacheEntry(TValue value) {
            this.value = value;
            timestamp = ConvertTarget.getNow().getTicks();
        }
    }

    private Class keyClass;
    private Class<TValue> valueClass;

    /**
     * Largest entry count kept after an eviction. The constructor rejects zero or negative values,
     * and the two-argument constructor passes Integer.MAX_VALUE, so count alone never forces
     * eviction there.
     */
    private final int capacity;

    protected final EntryMap entries;

    public LruCache(Class keyClass, Class<TValue> valueClass) {
        this(keyClass, valueClass, Integer.MAX_VALUE, new EntryMap());
    }

    public LruCache(Class keyClass, Class<TValue> valueClass, int maxSize) {
        this(keyClass, valueClass, maxSize, new EntryMap());
    }

    public LruCache(Class keyClass, Class<TValue> valueClass,
                    int maxSize, IGenericEqualityComparer<TKey> comparer) {
        this(keyClass, valueClass, maxSize, new EntryMap(comparer));
    }

    protected LruCache(Class keyClass, Class<TValue> valueClass, int maxSize, EntryMap entries) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        if (maxSize <= 0) {
            throw new ArgumentException("maxSize");
        }
        this.capacity = maxSize;
        this.entries = entries;
    }

    /**
     * Throws KeyNotFoundException for a missing key, which is why tryGetValue checks first. The
     * stamp is refreshed before evicting, so the key being read is not chosen while an entry with
     * an older stamp exists.
     */
    private TValue getAndTouch(TKey key) {
        if (!entries.containsKey(key)) {
            throw new KeyNotFoundException();
        }

        ((CacheEntry) entries.get_Item(key)).setTimestamp(ConvertTarget.getNow().getTicks());

        evictIfNeeded();

        return (TValue) ((CacheEntry) entries.get_Item(key)).getValue();
    }

    /**
     * Linear scan that keeps the smallest stamp. Strict less-than means that on equal stamps the
     * entry the map yields first wins. The Long.MAX_VALUE start also acts as a sentinel: if no
     * stamp falls below it, no key was picked, and the method throws instead of returning the
     * default key.
     */
    private TKey findOldestKey() {
        Debug.assertTrue(entries.size() > 0);

        Object oldestKey = TypeChecker.getDefaultValue(keyClass);
        long timestamp = Long.MAX_VALUE;
        for (KeyValuePair<TKey, CacheEntry> keyEntry : (Iterable<KeyValuePair<TKey, CacheEntry>>) entries) {
            if (keyEntry.getValue().getTimestamp() < timestamp) {
                timestamp = keyEntry.getValue().getTimestamp();
                oldestKey = keyEntry.getKey();
            }
        }
        if (timestamp == Long.MAX_VALUE) {
            throw new InvalidOperationException("Unable to find the oldest entry key in non-empty storage.");
        }

        return (TKey) oldestKey;
    }

    public final int size() {
        return entries.size();
    }

    /**
     * An existing key keeps its entry but gets the new value and a fresh stamp, so overwriting
     * counts as a use. Example with capacity 2: put a, put b, read a, then put c gives three
     * entries; b has the oldest stamp and is dropped.
     */
    public final void put(TKey key, TValue value) {
        if (entries.containsKey(key)) {
            ((CacheEntry) entries.get_Item(key)).setTimestamp(ConvertTarget.getNow().getTicks());
            ((CacheEntry) entries.get_Item(key)).setValue(value);
        } else {
            entries.addItem(key, new CacheEntry(value));
        }
        evictIfNeeded();
    }

    public final boolean containsKey(TKey key) {
        return entries.containsKey(key);
    }

    /**
     * The result goes out through result[0], so callers pass an array of at least one element. It
     * is set to the value type's default first, so a miss leaves a defined value. A hit also
     * refreshes the entry's age.
     */
    public final boolean tryGetValue(final TKey key, final TValue[] result) {
        result[0] = TypeChecker.getDefaultValue(valueClass);

        if (!containsKey(key)) {
            return false;
        }

        result[0] = getAndTouch(key);
        return true;
    }

    public final void clear() {
        entries.clear();
    }

    /** The cached key/value pairs, as a snapshot that does not change the entries' age. */
    public final Iterable<KeyValuePair<TKey, TValue>> entries() {
        return toDictionary();
    }

    /**
     * Builds a new dictionary sized to the current count from each key and its unwrapped value.
     * Later puts or evictions don't change the returned dictionary's keys.
     */
    public final Dictionary<TKey, TValue> toDictionary() {
        Dictionary<TKey, TValue> dictionary = new Dictionary<TKey, TValue>(entries.size());
        for (KeyValuePair<TKey, CacheEntry> keyEntry : (Iterable<KeyValuePair<TKey, CacheEntry>>) entries) {
            dictionary.addItem(keyEntry.getKey(), (TValue) keyEntry.getValue().getValue());
        }
        return dictionary;
    }

    /**
     * Drops the least recently used entry when the cache has exceeded its capacity, as put does
     * after adding.
     */
    public final void trim() {
        evictIfNeeded();
    }

    /**
     * Removes at most one entry per call, which is enough when entries arrive one at a time
     * through put.
     */
    protected void evictIfNeeded() {
        if (entries.size() <= capacity) {
            return;
        }

        if (entries.size() > 0) {
            evictOldest();
        }
    }

    /**
     * Shared with subclasses whose eviction rule differs. It needs at least one entry, as
     * findOldestKey asserts.
     */
    protected final void evictOldest() {
        TKey toRemove = findOldestKey();
        entries.removeItemByKey(toRemove);
    }
}
