package com.aspose.slides.internal.util;

import java.util.List;

/** List helpers. */
public final class ListUtil {
    private ListUtil() {
    }

    /** Appends all items, in order; null items are skipped as a whole. */
    public static <T> void addRange(List<T> target, Iterable<? extends T> items) {
        if (items == null) {
            return;
        }
        for (T item : items) {
            target.add(item);
        }
    }
}
