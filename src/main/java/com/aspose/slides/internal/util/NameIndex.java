package com.aspose.slides.internal.util;

/** A {@link FormatNameTable} under the name some readers use. */
public class NameIndex extends FormatNameTable {
    public NameIndex(String... names) {
        super(names);
    }
}
