package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The attributes of an SVG element by name, in the order they were added. Reading a missing
 * attribute gives null; setting one to null removes it.
 */
public class SvgAttributes extends Dictionary<String, String> {
    public boolean hasAttribute(String name) {
        return containsKey(name);
    }

    /** The value, or null when the attribute is missing. */
    public String getAttribute(String name) {
        return containsKey(name) ? get_Item(name) : null;
    }

    public String get(String name) {
        return getAttribute(name);
    }

    /** Sets or replaces the value; null removes the attribute. */
    public void setAttribute(String name, String value) {
        if (value == null) {
            removeItemByKey(name);
        } else {
            set_Item(name, value);
        }
    }

    public void set(String name, String value) {
        setAttribute(name, value);
    }

    public void put(String name, String value) {
        setAttribute(name, value);
    }

    public void update(String name, String value) {
        setAttribute(name, value);
    }

    public void updateAttribute(String name, String value) {
        setAttribute(name, value);
    }

    /** Adds a new attribute; one that is already there throws ArgumentException. */
    public void add(String name, String value) {
        addItem(name, value);
    }

    public void addAttribute(String name, String value) {
        addItem(name, value);
    }

    public boolean removeAttribute(String name) {
        return removeItemByKey(name);
    }
}
