/*
 * Maps non-null keys to possibly null values in a LinkedHashMap, so enumeration and copyTo follow
 * the order keys were first inserted. Each keyed operation rejects a null key, and get_Item gives
 * null both for a missing key and for a stored null, so containsKey is the way to tell them apart.
 * Changes bump a version counter that enumerators check before each step, and they yield
 * DictionaryEntry items.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.Array;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A non-generic hash table (the .NET Hashtable): a missing key reads as null, adding a key twice
 * throws, and enumeration gives DictionaryEntry items.
 */
public class Hashtable implements ICollection {
    private final LinkedHashMap<Object, Object> map;
    private int version;

    public Hashtable() {
        map = new LinkedHashMap<Object, Object>();
    }

    public Hashtable(int capacity) {
        // Sized so that capacity entries fit under the default load factor of 0.75 without a
        // rehash, with 16 as the floor. Example: capacity 30 gives 30 * 4 / 3 + 1 = 41.
        map = new LinkedHashMap<Object, Object>(Math.max(16, capacity * 4 / 3 + 1));
    }

    public Object get_Item(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return map.get(key);
    }

    /**
     * Adds or overwrites; an existing key keeps its place in enumeration order, and version bumps
     * either way.
     */
    public void set_Item(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        map.put(key, value);
        version++;
    }

    /**
     * Unlike set_Item, an existing key throws and keeps its old value.
     */
    public void addItem(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (map.containsKey(key)) {
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
        map.put(key, value);
        version++;
    }

    public boolean containsKey(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return map.containsKey(key);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    /**
     * An absent key is a no-op that does not bump version, so open enumerators stay valid.
     */
    public void removeItem(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (map.containsKey(key)) {
            map.remove(key);
            version++;
        }
    }

    public void clear() {
        map.clear();
        version++;
    }

    public int size() {
        return map.size();
    }

    public int getCount() {
        return map.size();
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    /**
     * Writes one DictionaryEntry per entry from arrayIndex onward in insertion order.
     */
    public void copyTo(Array array, int arrayIndex) {
        int i = arrayIndex;
        for (Map.Entry<Object, Object> e : map.entrySet()) {
            array.setValue(new DictionaryEntry(e.getKey(), e.getValue()), i++);
        }
    }

    public IEnumerator iterator() {
        return new IEnumerator() {
            // check runs before inner is used, so a change made through this table throws
            // InvalidOperationException instead of the map's own error.
            private Iterator<Map.Entry<Object, Object>> inner = map.entrySet().iterator();
            private final int expected = version;

            private void check() {
                if (expected != version) {
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                }
            }

            public boolean hasNext() {
                check();
                return inner.hasNext();
            }

            public Object next() {
                check();
                Map.Entry<Object, Object> e = inner.next();
                return new DictionaryEntry(e.getKey(), e.getValue());
            }

            // Starts a new walk over the map but keeps the old expected version.
            public void reset() {
                check();
                inner = map.entrySet().iterator();
            }
        };
    }
}
