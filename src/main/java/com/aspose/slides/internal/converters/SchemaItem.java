package com.aspose.slides.internal.converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One component of a schema as read from its document: the kind is the local name of the schema
 * element (element, attribute, complexType, minInclusive ...), the properties are its attributes
 * after checking and parsing, and the children are the nested components in document order.
 */
public final class SchemaItem {
    private final String kind;
    private final SchemaItem parent;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private final List<SchemaItem> children = new ArrayList<SchemaItem>();
    private final StringBuilder text = new StringBuilder();

    public SchemaItem(String kind, SchemaItem parent) {
        this.kind = kind;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getKind() {
        return kind;
    }

    public SchemaItem getParent() {
        return parent;
    }

    public List<SchemaItem> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public Object get(String name) {
        return properties.get(name);
    }

    public String getString(String name) {
        Object value = properties.get(name);
        return value == null ? null : value.toString();
    }

    public boolean has(String name) {
        return properties.containsKey(name);
    }

    public void set(String name, Object value) {
        properties.put(name, value);
    }

    public Map<String, Object> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    /** The name property; null for anonymous components and references. */
    public String getName() {
        return getString("name");
    }

    void appendText(String value) {
        text.append(value);
    }

    /** The character content collected for appinfo and documentation. */
    public String getText() {
        return text.toString();
    }

    /** True when the component stands directly in the schema (or a redefine): a global one. */
    public boolean isGlobal() {
        return parent != null && ("schema".equals(parent.kind) || "redefine".equals(parent.kind));
    }

    @Override
    public String toString() {
        String name = getName();
        return name == null ? kind : kind + " " + name;
    }
}
