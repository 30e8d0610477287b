package com.aspose.slides.internal.serialization;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * The text values of a small enumeration in an XML schema, numbered from a first value: with
 * first 1, names[0] is value 1.
 */
public class EnumNames {
    private final int first;
    private final String[] names;

    public EnumNames(int first, String[] names) {
        this.first = first;
        this.names = names.clone();
    }

    public boolean contains(String text) {
        return indexOf(text) >= first;
    }

    /** The value of a name, or first - 1 when it is not one of the names. */
    public int indexOf(String text) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(text)) {
                return first + i;
            }
        }
        return first - 1;
    }

    public String nameOf(int value) {
        int i = value - first;
        if (i < 0 || i >= names.length) {
            throw new ArgumentOutOfRangeException("value", "No name is defined for value " + value + ".");
        }
        return names[i];
    }
}
