package com.aspose.slides.internal.lookup;

import java.util.HashMap;
import java.util.Map;

/**
 * A fixed two-way table of paired codes: each key maps to one value and each value back to one
 * key. Tables are filled once with addItem and then only read.
 */
public class LookupTable<K, V>
{
    private final Map<K, V> valueByKey = new HashMap<K, V>();
    private final Map<V, K> keyByValue = new HashMap<V, K>();

    /**
     * Adds a pair. When a value is paired with several keys, the first key added is the one
     * getKey gives back.
     */
    public final LookupTable<K, V> addItem(K key, V value)
    {
        valueByKey.put(key, value);
        if (!keyByValue.containsKey(value))
        {
            keyByValue.put(value, key);
        }
        return this;
    }

    public final boolean containsKey(K key)
    {
        return valueByKey.containsKey(key);
    }

    public final boolean containsValue(V value)
    {
        return keyByValue.containsKey(value);
    }

    /**
     * Gives the value paired with the key; a key that is not in the table throws.
     */
    public final V get(K key)
    {
        V value = valueByKey.get(key);
        if (value == null && !valueByKey.containsKey(key))
        {
            throw new IllegalArgumentException("The key is not in the table: " + key);
        }
        return value;
    }

    public final V getOrDefault(K key, V defaultValue)
    {
        return valueByKey.containsKey(key) ? valueByKey.get(key) : defaultValue;
    }

    /**
     * Gives the key paired with the value; a value that is not in the table throws.
     */
    public final K getKey(V value)
    {
        K key = keyByValue.get(value);
        if (key == null && !keyByValue.containsKey(value))
        {
            throw new IllegalArgumentException("The value is not in the table: " + value);
        }
        return key;
    }

    public final int size()
    {
        return valueByKey.size();
    }
}
