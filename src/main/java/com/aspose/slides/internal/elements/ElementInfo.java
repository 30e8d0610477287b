/*
 * Holds the property set of one element, built either from a shape options record or from a ready
 * property set. Both constructors throw ArgumentNullException on null input, so getProperties
 * never returns null.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.textmaster.ShapeOptions;

/** What a shape container says about its element: its property set, from the options record. */
public class ElementInfo {
    private final ElementProperties properties;

    public ElementInfo(ShapeOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        // Wraps the options' property table, so changes made through getProperties go into that
        // table.
        this.properties = new ElementProperties(options.getProperties());
    }

    public ElementInfo(ElementProperties properties) {
        if (properties == null) {
            throw new ArgumentNullException("properties");
        }
        this.properties = properties;
    }

    public final ElementProperties getProperties() {
        return properties;
    }
}
