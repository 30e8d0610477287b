/*
 * Holds one key and one value for dictionary entries. Equality, hashing and cloning all work on
 * the two fields by value, and either field may be null.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.internal.runtime.Struct;

import java.util.Objects;

/** A key and its value, compared by value. */
public class KeyValuePair<TKey, TValue> extends Struct<KeyValuePair<TKey, TValue>> {
    private TKey key;
    private TValue value;

    public KeyValuePair() {
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return key;
    }

    public TValue getValue() {
        return value;
    }

    @Override
    public KeyValuePair<TKey, TValue> Clone() {
        return new KeyValuePair<TKey, TValue>(key, value);
    }

    @Override
    public void CloneTo(KeyValuePair<TKey, TValue> target) {
        target.key = key;
        target.value = value;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // E.g. key hash 2 and value hash 5 give 2 * 31 + 5 = 67; a null field counts as 0.
        return Objects.hashCode(key) * 31 + Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // A null field prints as empty, so key "a" with a null value gives [a, ].
        return "[" + (key == null ? "" : key.toString()) + ", " + (value == null ? "" : value.toString()) + "]";
    }
}
