package com.aspose.slides.internal.serialization;

/**
 * The name under which the XML part readers reach the shared name table
 * ({@link com.aspose.slides.internal.util.FormatNameTable}): names numbered in the order given,
 * -1 for an unknown name.
 */
public class FormatNameTable extends com.aspose.slides.internal.util.FormatNameTable {
    public FormatNameTable(String... names) {
        super(names);
    }
}
