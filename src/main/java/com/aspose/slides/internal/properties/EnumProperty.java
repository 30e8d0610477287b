package com.aspose.slides.internal.properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A property whose value is one of a fixed set of keywords, e.g. 9 "AUTO"; one shared instance per value. */
public final class EnumProperty {
    private static final Map<Integer, EnumProperty> CACHE = new ConcurrentHashMap<Integer, EnumProperty>();

    private final int value;
    private final String text;

    private EnumProperty(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /** The shared property for the value; the text of the first request names it. */
    public static EnumProperty create(int value, String text) {
        EnumProperty p = CACHE.get(value);
        if (p == null) {
            p = new EnumProperty(value, text);
            EnumProperty prev = CACHE.putIfAbsent(value, p);
            if (prev != null) {
                p = prev;
            }
        }
        return p;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
