package com.aspose.slides.internal.collections;

import java.util.HashMap;

/** A fixed list of names, each found by its position in the list. */
public class StringIndexTable {
    private final String[] names;
    private final HashMap<String, Integer> indexes = new HashMap<String, Integer>();

    public StringIndexTable(String[] names) {
        this.names = names.clone();
        for (int i = this.names.length - 1; i >= 0; i--) {
            indexes.put(this.names[i], i);
        }
    }

    /** The position of the name (case-sensitive, first one if listed twice), or -1. */
    public int indexOf(String name) {
        Integer index = name == null ? null : indexes.get(name);
        return index == null ? -1 : index;
    }
}
