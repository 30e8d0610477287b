package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.SortedList;

import java.util.Comparator;

/**
 * A SortedList whose keys are ordered by their natural order compared as plain values (strings by
 * UTF-16 code units, not by culture), so resource names come out in a stable order.
 */
public class SortedStore<K extends Comparable<? super K>, V> extends SortedList<K, V> {
    public SortedStore() {
        super(Comparator.<K>naturalOrder());
    }
}
