package com.aspose.slides.internal.parsing;

/** The name table used by the element parsers; indexOf gives a name's position, -1 when absent. */
public class FormatNameTable extends com.aspose.slides.internal.util.FormatNameTable {
    public FormatNameTable(String... names) {
        super(names);
    }
}
