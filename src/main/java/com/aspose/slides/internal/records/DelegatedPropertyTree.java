package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.PropertyTable;

/**
 * The properties of a shape options record that a part writer (e.g. the picture writer) takes
 * over: the writer first claims the ids it is responsible for, then adds the properties it writes.
 */
public class DelegatedPropertyTree {
    private final Items items;

    public DelegatedPropertyTree(PropertyTable table) {
        items = new Items(table);
    }

    public final Items getItems() {
        return items;
    }

    /** The claimed ids and the table the properties go to. */
    public static final class Items extends PropertyList {
        private final List<Integer> claimed = new List<Integer>();

        Items(PropertyTable table) {
            super(table);
        }

        /** Claims a property id for the delegate, whether or not it then writes the property. */
        public void add(int id) {
            if (!claimed.containsItem(id)) {
                claimed.addItem(id);
            }
        }

        /** Whether the delegate claimed the id, so that the owner writes no value of its own. */
        public boolean contains(int id) {
            return claimed.containsItem(id);
        }

        /** Adds a property, claiming its id. */
        @Override
        public void addRecord(Instruction property) {
            add(property.getId());
            super.addRecord(property);
        }
    }
}
