package com.aspose.slides.internal.elements;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

/**
 * The properties (attributes) of a drawing element, keyed by property id. A property table read
 * from a stream holds plain values; the effect flags (575) are handed out as {@link EffectSettings}.
 */
public class ElementProperties {
    private final PropertyTable table;

    /** An empty set of properties. */
    public ElementProperties() {
        this(new PropertyTable());
    }

    /** A view of table; changes go to the table. */
    public ElementProperties(PropertyTable table) {
        if (table == null) {
            throw new ArgumentNullException("table");
        }
        this.table = table;
    }

    public final PropertyTable getTable() {
        return table;
    }

    /** The property with id, or null. */
    public final Instruction getAttribute(int id) {
        Instruction property = table.findProperty(id);
        if (id == EffectSettings.PROPERTY_ID && property instanceof LongInstruction
                && !(property instanceof EffectSettings)) {
            EffectSettings settings = new EffectSettings(property.getValue());
            table.add(settings);
            return settings;
        }
        return property;
    }

    public final boolean hasAttribute(int id) {
        return table.findProperty(id) != null;
    }

    /** Adds property, replacing the one with the same id. */
    public final void add(Instruction property) {
        if (property == null) {
            throw new ArgumentNullException("property");
        }
        table.add(property);
    }
}
