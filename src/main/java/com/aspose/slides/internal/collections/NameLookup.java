package com.aspose.slides.internal.collections;

import java.util.HashMap;
import java.util.Locale;

/**
 * Values stored by name, found again ignoring case (as CSS keywords are matched).
 * A later value under the same name replaces the earlier one.
 */
public class NameLookup<T> {
    private final HashMap<String, T> items = new HashMap<String, T>();

    public void add(String name, T value) {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        items.put(fold(name), value);
    }

    /** The value stored under the name, or null when there is none. */
    public T find(String name) {
        return name == null ? null : items.get(fold(name));
    }

    private static String fold(String name) {
        return name.toLowerCase(Locale.ROOT);
    }
}
