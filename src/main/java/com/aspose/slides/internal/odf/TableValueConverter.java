package com.aspose.slides.internal.odf;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps table names as numbers: parse gives each name met a number from 1 (the same name always
 * the same number) and format gives the name back, so a name read and written comes out as it was
 * read. 0 stands for no name.
 */
public class TableValueConverter {
    private static final HashMap<String, Integer> numbers = new HashMap<String, Integer>();
    private static final ArrayList<String> names = new ArrayList<String>();

    public static int parse(String value) {
        if (value == null) {
            return 0;
        }
        synchronized (numbers) {
            Integer number = numbers.get(value);
            if (number == null) {
                names.add(value);
                number = names.size();
                numbers.put(value, number);
            }
            return number;
        }
    }

    /** The name with the number, or null for 0 or a number parse never gave. */
    public static String format(int value) {
        synchronized (numbers) {
            return value >= 1 && value <= names.size() ? names.get(value - 1) : null;
        }
    }
}
