package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

/**
 * The properties of a shape options record seen as records to add: each property goes to its
 * place in id order, replacing one with the same id.
 */
public class PropertyList {
    private final PropertyTable table;

    public PropertyList(PropertyTable table) {
        this.table = table;
    }

    public void addRecord(Instruction property) {
        table.insert(property);
    }
}
