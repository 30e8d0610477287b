package com.aspose.slides.internal.convert;

import com.aspose.slides.Collections.Generic.Dictionary;

/** Makes empty dictionaries, with the type arguments taken from the assignment. */
public final class DictionaryFactory {
    private DictionaryFactory() {
    }

    public static <K, V> Dictionary<K, V> create() {
        return new Dictionary<K, V>();
    }

    public static <K, V> Dictionary<K, V> createDictionary() {
        return new Dictionary<K, V>();
    }
}
