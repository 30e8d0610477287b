package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.Comparator;

/** Orders key/value pairs by their string keys. */
public final class KeyComparator implements Comparator<KeyValuePair<String, ?>> {
    /** Ordinal (char by char) order of the keys; null keys come first. */
    public static final KeyComparator BY_KEY = new KeyComparator();

    private KeyComparator() {
    }

    @Override
    public int compare(KeyValuePair<String, ?> a, KeyValuePair<String, ?> b) {
        String x = a.getKey();
        String y = b.getKey();
        if (x == null) {
            return y == null ? 0 : -1;
        }
        return y == null ? 1 : x.compareTo(y);
    }
}
