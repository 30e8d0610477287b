package com.aspose.slides.internal.cssengine;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cssproperties.PropertyHandler;

/**
 * The CSS properties known to the engine, by id and by name.
 */
public class PropertyRegistry {
    private final Dictionary<Integer, PropertyHandler> byId = new Dictionary<Integer, PropertyHandler>();
    private final Dictionary<String, PropertyHandler> byName = new Dictionary<String, PropertyHandler>();

    /** Adds a property, replacing one with the same id or name. */
    public final void register(PropertyHandler property) {
        byId.set_Item(property.getId(), property);
        byName.set_Item(property.getPropertyName().toLowerCase(java.util.Locale.ROOT), property);
    }

    /** The property with the given id, or null. */
    public final PropertyHandler getProperty(int id) {
        return byId.containsKey(id) ? byId.get_Item(id) : null;
    }

    /** The property with the given name (any case), or null. */
    public final PropertyHandler getProperty(String name) {
        String key = name.toLowerCase(java.util.Locale.ROOT);
        return byName.containsKey(key) ? byName.get_Item(key) : null;
    }

    public final int getCount() {
        return byId.size();
    }
}
