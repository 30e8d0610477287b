package com.aspose.slides.internal.collections;

import java.util.HashMap;

/**
 * A map between two kinds of codes, e.g. a stored byte code and the integer value the model uses.
 * A code that was not put in reads as null.
 */
public class ByteIntegerMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;

    public ByteIntegerMap() {
    }
}
