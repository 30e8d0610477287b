package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.SortedList;

/** A sorted list whose keys are ordered by their natural (for strings: ordinal) order. */
public class SortedListEx<TKey extends Comparable<? super TKey>, TValue> extends SortedList<TKey, TValue> {
    public SortedListEx() {
        super((a, b) -> a.compareTo(b));
    }
}
