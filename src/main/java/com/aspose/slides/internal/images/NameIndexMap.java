package com.aspose.slides.internal.images;

import java.util.HashMap;
import java.util.Map;

/**
 * A fixed list of names numbered from a base value: with base 1, the first name has number 1.
 */
public final class NameIndexMap {
    private final int base;
    private final String[] names;
    private final Map<String, Integer> numbers = new HashMap<String, Integer>();

    public NameIndexMap(int base, String[] names) {
        this.base = base;
        this.names = names.clone();
        for (int i = 0; i < this.names.length; i++) {
            if (!numbers.containsKey(this.names[i])) {
                numbers.put(this.names[i], base + i);
            }
        }
    }

    public boolean contains(String name) {
        return numbers.containsKey(name);
    }

    /** The number of the name, or base - 1 when it is not listed. */
    public int indexOf(String name) {
        Integer n = numbers.get(name);
        return n == null ? base - 1 : n;
    }

    /** The name with the number, or null when the number is out of range. */
    public String nameOf(int number) {
        int i = number - base;
        return i >= 0 && i < names.length ? names[i] : null;
    }
}
