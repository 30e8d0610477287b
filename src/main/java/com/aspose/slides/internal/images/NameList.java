package com.aspose.slides.internal.images;

import com.aspose.slides.internal.util.FormatNameTable;

/**
 * A fixed list of names numbered from 0 in the order given (indexOf, getName), as the colour
 * transform names of DrawingML.
 */
public final class NameList extends FormatNameTable {
    public NameList(String[] names) {
        super(names);
    }
}
