package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textmaster.PropertyTable;

/** What is known about the shape being read: for now, its option properties. */
public class ElementContext {
    private final PropertyList properties;

    public ElementContext(PropertyTable properties) {
        this.properties = new PropertyList(properties);
    }

    public final PropertyList getProperties() {
        return properties;
    }
}
