package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

/**
 * The properties of a shape options record seen as records: each property added goes to its
 * place in id order, replacing one with the same id, and each one looked up comes back as a
 * {@link NumericProperty} or, for complex data, a {@link TextProperty}.
 */
public class PropertyList {
    private final PropertyTable table;

    public PropertyList(PropertyTable table) {
        this.table = table;
    }

    public void addRecord(Instruction property) {
        table.insert(property);
    }

    /**
     * The property with the given id, or null. One read from a stream (a plain simple or complex
     * property) is handed out as a new record of the matching kind with the same id, flags and
     * value.
     */
    public final Instruction getValue(int id) {
        Instruction p = table.findProperty(id);
        if (p == null || p instanceof NumericProperty || p instanceof TextProperty) {
            return p;
        }
        return p.isComplex()
                ? new TextProperty(p.getId(), p.isBlip(), p.getComplexData())
                : new NumericProperty(p.getId(), p.isBlip(), p.getValue());
    }
}
