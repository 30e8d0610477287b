package com.aspose.slides.internal.common;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.Property;

/**
 * The limits of one direction of a layout box: start (the upper limit, e.g. a maximum width), end (the
 * lower limit, e.g. a minimum width) and size (the explicit size). Each may be set for single elements;
 * an element without its own slot value gets the general one.
 */
public class Attribute {
    /** One resolved slot of the attribute: the property that applies to an element. */
    public static final class Value {
        private final Property property;

        public Value(Property property) {
            this.property = property == null ? Property.NONE : property;
        }

        public Property getProperty() {
            return property;
        }
    }

    private static final int START = 0;
    private static final int END = 1;
    private static final int SIZE = 2;

    private final Property[] general = {Property.NONE, Property.NONE, Property.NONE};
    private java.util.Map<Element, Property[]> own;

    public Value getStart(Element element) {
        return resolve(START, element);
    }

    public Value getEnd(Element element) {
        return resolve(END, element);
    }

    public Value getSize(Element element) {
        return resolve(SIZE, element);
    }

    public void setStart(Property value) {
        general[START] = value == null ? Property.NONE : value;
    }

    public void setEnd(Property value) {
        general[END] = value == null ? Property.NONE : value;
    }

    public void setSize(Property value) {
        general[SIZE] = value == null ? Property.NONE : value;
    }

    /** Sets start, end and size for one element; null leaves that slot to the general value. */
    public void setFor(Element element, Property start, Property end, Property size) {
        if (own == null) {
            own = new java.util.IdentityHashMap<Element, Property[]>();
        }
        own.put(element, new Property[] {start, end, size});
    }

    private Value resolve(int slot, Element element) {
        if (own != null && element != null) {
            Property[] values = own.get(element);
            if (values != null && values[slot] != null) {
                return new Value(values[slot]);
            }
        }
        return new Value(general[slot]);
    }
}
