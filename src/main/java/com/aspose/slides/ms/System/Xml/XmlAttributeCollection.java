/*
 * Keeps an element's attributes in a list in the order they were added, and keeps each attribute's
 * ownerElement in step with membership. append sets ownerElement, while remove, removeAll and
 * replacement clear it. Lookups scan the list from the start, either by qualified name or by local
 * name plus namespace URI. Iteration walks a copy, so callers may remove attributes inside a loop.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;

/** The attributes of one element, in document order. */
public class XmlAttributeCollection implements Iterable<XmlAttribute> {
    private final XmlElement owner;
    final ArrayList<XmlAttribute> items = new ArrayList<XmlAttribute>();

    XmlAttributeCollection(XmlElement owner) {
        this.owner = owner;
    }

    public int getCount() {
        return items.size();
    }

    public int size() {
        return items.size();
    }

    public XmlAttribute item(int index) {
        // An index out of range gives null instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public XmlAttribute get_Item(int index) {
        return item(index);
    }

    /** Same as item(int). */
    public XmlAttribute getItem(int index) {
        return item(index);
    }

    /** The attribute with a qualified name, or null. */
    public XmlAttribute getNamedItem(String name) {
        // Returns the first match by getName with case-sensitive equals.
        for (XmlAttribute a : items) {
            if (a.getName().equals(name)) {
                return a;
            }
        }
        return null;
    }

    public XmlAttribute getNamedItem(String localName, String namespaceUri) {
        // A null namespace is looked up as empty, the same way XmlAttribute stores a missing
        // namespace.
        String ns = namespaceUri == null ? "" : namespaceUri;
        for (XmlAttribute a : items) {
            if (a.getLocalName().equals(localName) && a.getNamespaceURI().equals(ns)) {
                return a;
            }
        }
        return null;
    }

    public XmlAttribute get_Item(String name) {
        return getNamedItem(name);
    }

    /** Adds the attribute, replacing one with the same name. */
    public XmlAttribute append(XmlAttribute attribute) {
        // Namespaced attributes are matched by local name and URI, others by full name. So p:x and
        // q:x bound to the same URI replace each other.
        XmlAttribute old = attribute.getNamespaceURI().length() > 0
                ? getNamedItem(attribute.getLocalName(), attribute.getNamespaceURI()) : getNamedItem(attribute.getName());
        if (old != null) {
            // The new attribute takes the old one's slot, keeping its position, and the old one is
            // detached.
            items.set(items.indexOf(old), attribute);
            old.ownerElement = null;
        } else {
            items.add(attribute);
        }
        attribute.ownerElement = owner;
        // The attribute is reached through ownerElement, not parent, so parent is cleared.
        attribute.parent = null;
        return attribute;
    }

    public XmlAttribute remove(XmlAttribute attribute) {
        // Uses the list's equals match; an attribute not held here returns null and keeps its
        // ownerElement.
        if (items.remove(attribute)) {
            attribute.ownerElement = null;
            return attribute;
        }
        return null;
    }

    public XmlAttribute removeNamedItem(String name) {
        XmlAttribute a = getNamedItem(name);
        return a == null ? null : remove(a);
    }

    public void removeAll() {
        for (XmlAttribute a : items) {
            a.ownerElement = null;
        }
        items.clear();
    }

    public Iterator<XmlAttribute> iterator() {
        // The copy lets callers remove attributes while looping without a
        // ConcurrentModificationException; changes made during the loop are not seen by it.
        return new ArrayList<XmlAttribute>(items).iterator();
    }
}
