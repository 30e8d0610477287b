package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.serialization.EnumNames;

/** Schema enumeration names numbered from a first value (see {@link EnumNames}). */
public class StringEnumMap extends EnumNames {
    public StringEnumMap(int first, String[] names) {
        super(first, names);
    }
}
