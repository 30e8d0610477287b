package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElementBase;
import com.aspose.slides.ms.System.Xml.XmlElementNode;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * An element of the spreadsheet parts of an embedded chart workbook, with the lookups and typed
 * attribute access their readers and writers use. Children are found by local name and namespace
 * among the child elements of this type (walking a copy of the child list); new children are made
 * by the same document, as this type or the element class the document gives their name.
 */
class ChartXmlPartBase extends XmlElementNode {
    ChartXmlPartBase(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
        super(prefix, localName, namespaceUri, ownerDocument);
    }

    /**
     * The factory a namespace falls back on for the element names it maps to no class of their
     * own: it makes plain elements of this type.
     */
    static ElementFactory getDefaultFactory() {
        return new ElementFactory() {
            @Override
            public XmlElementBase create(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
                return new ChartXmlPartBase(prefix, localName, namespaceUri, ownerDocument);
            }
        };
    }

    // ---- children ----

    /**
     * The first child element with the name and namespace, or null.
     */
    final ChartXmlPartBase findChild(String localName, String namespaceUri) {
        for (XmlNode node : this) {
            if (matches(node, localName, namespaceUri)) {
                return (ChartXmlPartBase) node;
            }
        }
        return null;
    }

    /**
     * Same as findChild.
     */
    final ChartXmlPartBase getChild(String localName, String namespaceUri) {
        return findChild(localName, namespaceUri);
    }

    /**
     * Same as findChild.
     */
    final ChartXmlPartBase getChildElement(String localName, String namespaceUri) {
        return findChild(localName, namespaceUri);
    }

    /**
     * The child elements with the name and namespace, in document order.
     */
    final List<ChartXmlPartBase> getChildren(String localName, String namespaceUri) {
        List<ChartXmlPartBase> result = new List<ChartXmlPartBase>();
        for (XmlNode node : this) {
            if (matches(node, localName, namespaceUri)) {
                result.addItem((ChartXmlPartBase) node);
            }
        }
        return result;
    }

    /**
     * Appends a new child element with the name and namespace and returns it.
     */
    final ChartXmlPartBase addChild(String localName, String namespaceUri) {
        ChartXmlPartBase child = createChild(localName, namespaceUri);
        appendChild(child);
        return child;
    }

    /**
     * Puts a new child element with the name and namespace before all other children and returns it.
     */
    final ChartXmlPartBase insertFirstChild(String localName, String namespaceUri) {
        ChartXmlPartBase child = createChild(localName, namespaceUri);
        XmlNode first = getFirstChild();
        if (first == null) {
            appendChild(child);
        } else {
            insertBefore(child, first);
        }
        return child;
    }

    /**
     * Puts the element right after reference, one of this element's children; with a null
     * reference it goes before all other children.
     */
    final void insertAfter(ChartXmlPartBase child, ChartXmlPartBase reference) {
        insertBefore(child, reference == null ? getFirstChild() : reference.getNextSibling());
    }

    /**
     * The first child element with the name and namespace; one is appended when there is none.
     */
    final ChartXmlPartBase getOrCreateChild(String localName, String namespaceUri) {
        ChartXmlPartBase child = findChild(localName, namespaceUri);
        if (child == null) {
            child = addChild(localName, namespaceUri);
        }
        return child;
    }

    /**
     * Removes the first child element with the name and namespace; nothing when there is none.
     */
    final void removeChild(String localName, String namespaceUri) {
        ChartXmlPartBase child = findChild(localName, namespaceUri);
        if (child != null) {
            removeChild(child);
        }
    }

    /**
     * Removes all attributes and all child nodes.
     */
    final void removeAll() {
        getAttributes().removeAll();
        removeAllChildren();
    }

    // ---- attributes ----

    /**
     * The attribute value, or null when the attribute is missing.
     */
    final String getStringAttribute(String localName, String namespaceUri) {
        return hasAttribute(localName, namespaceUri) ? getAttribute(localName, namespaceUri) : null;
    }

    /**
     * The attribute value, or "" when the attribute is missing, as XmlElement's one-name form
     * gives it.
     */
    final String getAttributeValue(String localName, String namespaceUri) {
        return getAttribute(localName, namespaceUri);
    }

    /**
     * The attribute value, or defaultValue when the attribute is missing.
     */
    final String getStringAttribute(String localName, String namespaceUri, String defaultValue) {
        return hasAttribute(localName, namespaceUri) ? getAttribute(localName, namespaceUri) : defaultValue;
    }

    /**
     * Sets the attribute; null removes it.
     */
    final void setStringAttribute(String localName, String namespaceUri, String value) {
        if (value == null) {
            removeAttribute(localName, namespaceUri);
        } else {
            setAttribute(localName, namespaceUri, value);
        }
    }

    /**
     * Sets the attribute; a value equal to defaultValue (or null) is not written, and any attribute
     * already there is removed.
     */
    final void setStringAttribute(String localName, String namespaceUri, String value, String defaultValue) {
        if (value == null || value.equals(defaultValue)) {
            removeAttribute(localName, namespaceUri);
        } else {
            setAttribute(localName, namespaceUri, value);
        }
    }

    /**
     * The attribute read as an integer in invariant form, or defaultValue when it is missing.
     * Values written unsigned above the int range (up to 4294967295) come back with the same bits.
     */
    final int getIntAttribute(String localName, String namespaceUri, int defaultValue) {
        if (!hasAttribute(localName, namespaceUri)) {
            return defaultValue;
        }
        String text = getAttribute(localName, namespaceUri).trim();
        long value = Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
        return (int) value;
    }

    final void setIntAttribute(String localName, String namespaceUri, int value) {
        setAttribute(localName, namespaceUri, Integer.toString(value));
    }

    // ---- helpers ----

    private ChartXmlPartBase createChild(String localName, String namespaceUri) {
        // A child in this element's namespace takes its prefix; another namespace takes the prefix
        // declared for it in scope, or none.
        String prefix;
        if (namespaceUri.equals(getNamespaceURI())) {
            prefix = getPrefix();
        } else {
            prefix = lookupPrefix(namespaceUri);
            if (prefix == null) {
                prefix = "";
            }
        }
        // The document makes the child, so a part that reads names into element classes of their
        // own (WorksheetPart: worksheet, col, c) makes new children of those names as those
        // classes too; a document that makes plain elements gets one of this type.
        com.aspose.slides.ms.System.Xml.XmlElement child = getOwnerDocument().createElement(prefix, localName, namespaceUri);
        if (child instanceof ChartXmlPartBase) {
            return (ChartXmlPartBase) child;
        }
        return new ChartXmlPartBase(prefix, localName, namespaceUri, getOwnerDocument());
    }

    private static boolean matches(XmlNode node, String localName, String namespaceUri) {
        return node instanceof ChartXmlPartBase
                && node.getLocalName().equals(localName)
                && node.getNamespaceURI().equals(namespaceUri);
    }
}
