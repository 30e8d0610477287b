package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.serialization.EnumNames;

/** Schema enumeration names numbered from a first value (see {@link EnumNames}). */
public class NameIndex extends EnumNames {
    public NameIndex(int first, String[] names) {
        super(first, names);
    }

    /** The name of a value. */
    public String nameAt(int value) {
        return nameOf(value);
    }
}
