package com.aspose.slides.internal.elements;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A layout property value: its kind and, for a length, the value in layout units. Kind 9 ({@link #NONE_KIND})
 * means the property is not set. Keyword kinds (such as 125, 187 and 188, the fit keywords) carry no length.
 * A length may be given for single elements, so one property resolves per element.
 */
public class Property {
    /** The kind of a property that is not set. */
    public static final int NONE_KIND = 9;
    /** The kind of a length value. */
    public static final int LENGTH_KIND = 0;
    /** A property that is not set; treat as read-only. */
    public static final Property NONE = new Property(NONE_KIND, -1);

    private final int kind;
    private final int value;
    private Map<Element, Integer> elementValues;

    public Property(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    /** A length property of the given value. */
    public static Property length(int value) {
        return new Property(LENGTH_KIND, value);
    }

    /** A keyword property, which has no length of its own. */
    public static Property keyword(int kind) {
        return new Property(kind, -1);
    }

    public int getKind() {
        return kind;
    }

    /** Gives the value that the property takes for the element, overriding the general value. */
    public void setValue(Element element, int elementValue) {
        if (elementValues == null) {
            elementValues = new IdentityHashMap<Element, Integer>();
        }
        elementValues.put(element, elementValue);
    }

    /**
     * The length the property takes for the element: the element's own value when one was given, else
     * the general value; -1 when the property is not set.
     */
    public int evaluate(Element element) {
        if (kind == NONE_KIND) {
            return -1;
        }
        if (elementValues != null && element != null) {
            Integer own = elementValues.get(element);
            if (own != null) {
                return own;
            }
        }
        return value;
    }
}
