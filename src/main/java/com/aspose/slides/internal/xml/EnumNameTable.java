package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.serialization.NameTable;

/** Schema enumeration names numbered from a first value (see {@link NameTable}). */
public class EnumNameTable extends NameTable {
    public EnumNameTable(int first, String[] names) {
        super(first, names);
    }

    /** The value of a name, or first - 1 when it is not one of the names. */
    public int getValue(String name) {
        return indexOf(name);
    }
}
