package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.FormatNameTable;

/**
 * A fixed list of attribute values numbered from 0 in the order given; the number is what the
 * element stores for the value.
 */
public final class StringIndexMap extends FormatNameTable {
    public StringIndexMap(String[] names) {
        super(names);
    }
}
