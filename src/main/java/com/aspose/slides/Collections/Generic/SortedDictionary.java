package com.aspose.slides.Collections.Generic;

import java.util.Comparator;

/** Key/value pairs enumerated in key order; shares its storage and rules with {@link SortedList}. */
public class SortedDictionary<TKey, TValue> extends SortedList<TKey, TValue> {
    public SortedDictionary() {
    }

    public SortedDictionary(Comparator<? super TKey> comparer) {
        super(comparer);
    }
}
