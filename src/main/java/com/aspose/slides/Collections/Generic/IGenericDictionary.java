/*
 * Adds lookup, replacement and removal by key to the pair collection; tryGetValue returns what it
 * finds through the first slot of a caller-supplied array.
 */
package com.aspose.slides.Collections.Generic;

/** A collection of key/value pairs with unique keys. */
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    void addItem(TKey key, TValue value);

    boolean containsKey(TKey key);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();

    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    boolean removeItemByKey(TKey key);

    boolean tryGetValue(TKey key, TValue[] value);
}
