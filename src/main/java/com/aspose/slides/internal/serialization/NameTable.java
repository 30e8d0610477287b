package com.aspose.slides.internal.serialization;

/**
 * Names numbered by position from a first index (0 unless given): getIndex and getName map
 * between them; getIndex gives first - 1 for a name that is not in the table.
 */
public class NameTable extends EnumNames {
    public NameTable(String[] names) {
        super(0, names);
    }

    public NameTable(int first, String[] names) {
        super(first, names);
    }

    public int getIndex(String name) {
        return indexOf(name);
    }

    public String getName(int index) {
        return nameOf(index);
    }
}
