package com.aspose.slides.internal.images;

/** A fixed list of names, looked up by index. */
public final class NameTable {
    private final String[] names;

    public NameTable(String[] names) {
        this.names = names.clone();
    }

    /** The name at the index. */
    public String getName(int index) {
        return names[index];
    }
}
