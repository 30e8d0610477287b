package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.margins.MarginProperties;

/**
 * The properties given on one formatting object, by property id or by name, and its margins.
 */
public class PropertyList {
    private final Dictionary<Integer, Property> byId = new Dictionary<Integer, Property>();
    private final Dictionary<String, Property> byName = new Dictionary<String, Property>();
    private MarginProperties margins = new MarginProperties();

    public final void setProperty(int id, Property value) {
        byId.set_Item(id, value);
    }

    public final void setProperty(String name, Property value) {
        byName.set_Item(name, value);
    }

    /** The property with the given id; {@link Property#EMPTY} when it was not given. */
    public final Property getProperty(int id) {
        return byId.containsKey(id) ? byId.get_Item(id) : Property.EMPTY;
    }

    /** The property with the given name; {@link Property#EMPTY} when it was not given. */
    public final Property getProperty(String name) {
        return byName.containsKey(name) ? byName.get_Item(name) : Property.EMPTY;
    }

    public final MarginProperties getMargins() {
        return margins;
    }

    public final void setMargins(MarginProperties value) {
        margins = value == null ? new MarginProperties() : value;
    }
}
