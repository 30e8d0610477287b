package com.aspose.slides.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A fixed table of names, numbered in the order given. Readers switch on the number of a name
 * (element, attribute or keyword) instead of comparing strings; an unknown name gives -1.
 */
public class FormatNameTable {
    private final String[] names;
    private final Map<String, Integer> indexes;

    public FormatNameTable(String... names) {
        this.names = names.clone();
        this.indexes = new HashMap<String, Integer>(names.length * 2);
        for (int i = names.length - 1; i >= 0; i--) {
            // the first occurrence of a repeated name keeps its number
            this.indexes.put(names[i], i);
        }
    }

    /** The number of the name, or -1 when the table does not hold it (also for null). */
    public int indexOf(String name) {
        if (name == null) {
            return -1;
        }
        Integer index = indexes.get(name);
        return index == null ? -1 : index;
    }

    public int getIndex(String name) {
        return indexOf(name);
    }

    public int lookup(String name) {
        return indexOf(name);
    }

    public int find(String name) {
        return indexOf(name);
    }

    public int getKey(String name) {
        return indexOf(name);
    }

    public int getId(String name) {
        return indexOf(name);
    }

    public boolean contains(String name) {
        return indexOf(name) >= 0;
    }

    /** The name with the given number. */
    public String nameOf(int index) {
        return names[index];
    }

    public String getName(int index) {
        return names[index];
    }

    public String get(int index) {
        return names[index];
    }

    public int size() {
        return names.length;
    }
}
