package com.aspose.slides.internal.langsupport;

import java.util.HashMap;
import java.util.Map;

/** Maps a fixed list of strings to their positions, for switching on a string. */
public final class StringSwitch {
    private final Map<String, Integer> positions;

    public StringSwitch(String... values) {
        positions = new HashMap<String, Integer>(values.length * 2);
        for (int i = 0; i < values.length; i++) {
            // A repeated string keeps its first position.
            if (!positions.containsKey(values[i])) {
                positions.put(values[i], i);
            }
        }
    }

    /** The position of value in the list (case-sensitive), or -1 when absent or null. */
    public int indexOf(String value) {
        if (value == null) {
            return -1;
        }
        Integer at = positions.get(value);
        return at == null ? -1 : at;
    }
}
