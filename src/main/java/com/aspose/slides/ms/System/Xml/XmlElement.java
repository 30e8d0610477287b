/*
 * Holds an element's name, its attribute collection and its child nodes, and writes them as
 * markup. Lookups go through the collection either by qualified name or by local name and
 * namespace; a setter that must create an attribute takes its namespace from inScopeNamespaces, or
 * gets a prefix from prefixFor. writeMarkup copies the enclosing scope, adds the element's own
 * xmlns attributes, then declares whichever element or attribute namespace is not yet bound and
 * passes the extended scope to the children. The empty flag decides between <a /> and a start and
 * end tag.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;
import java.util.Map;

/**
 * An element: a name, attributes and child nodes. On output a namespace that the element or its
 * attributes use and that is not yet declared in scope gets an xmlns declaration.
 */
public class XmlElement extends XmlChildElement {
    private final XmlAttributeCollection attributes = new XmlAttributeCollection(this);
    /**
     * Starts true, so a new element without children is written as <a />; readChildren clears it
     * for elements read with an end tag.
     */
    private boolean isEmpty = true;

    public XmlElement(String prefix, String localName, String namespaceUri, XmlDocument ownerDocument) {
        super(ownerDocument);
        // Rejects a null or empty local name; a null prefix or namespace is stored as "".
        if (localName == null || localName.length() == 0) {
            throw new com.aspose.slides.exceptions.ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
        }
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
    }

    public int getNodeType() {
        return XmlReader.ELEMENT;
    }

    @Override
    protected boolean canHaveChildren() {
        return true;
    }

    @Override
    public XmlAttributeCollection getAttributes() {
        return attributes;
    }

    public boolean hasAttributes() {
        return attributes.size() > 0;
    }

    /** The value of the attribute with a qualified name, or "" when there is none. */
    public String getAttribute(String name) {
        XmlAttribute a = attributes.getNamedItem(name);
        // A missing attribute and an empty value both give "", so hasAttribute is needed to tell
        // them apart.
        return a == null ? "" : a.getValue();
    }

    public String getAttribute(String localName, String namespaceUri) {
        XmlAttribute a = attributes.getNamedItem(localName, namespaceUri);
        return a == null ? "" : a.getValue();
    }

    public String getAttributeValue(String name) {
        return getAttribute(name);
    }

    public boolean hasAttribute(String name) {
        return attributes.getNamedItem(name) != null;
    }

    public boolean hasAttribute(String localName, String namespaceUri) {
        return attributes.getNamedItem(localName, namespaceUri) != null;
    }

    public XmlAttribute getAttributeNode(String name) {
        return attributes.getNamedItem(name);
    }

    /** Sets an attribute by qualified name; a prefix is bound through the namespaces in scope. */
    public void setAttribute(String name, String value) {
        XmlAttribute a = attributes.getNamedItem(name);
        if (a == null) {
            int colon = name.indexOf(':');
            String p = colon < 0 ? "" : name.substring(0, colon);
            String local = colon < 0 ? name : name.substring(colon + 1);
            // xmlns:x and a bare xmlns go into the xmlns namespace, an unprefixed name into no
            // namespace, and any other prefix takes its binding from the scope; for an unbound
            // prefix that lookup gives null.
            String ns = p.equals("xmlns") || p.length() == 0 && local.equals("xmlns") ? "http://www.w3.org/2000/xmlns/"
                    : p.length() == 0 ? "" : inScopeNamespaces().get(p);
            a = new XmlAttribute(p, local, ns, ownerDocument);
            attributes.append(a);
        }
        a.setValue(value);
    }

    public void setAttribute(String localName, String namespaceUri, String value) {
        XmlAttribute a = attributes.getNamedItem(localName, namespaceUri);
        if (a == null) {
            // An attribute in a namespace needs a prefix, since unprefixed attributes are in no
            // namespace; one with no namespace gets none.
            String p = namespaceUri == null || namespaceUri.length() == 0 ? "" : prefixFor(namespaceUri);
            a = new XmlAttribute(p == null ? "" : p, localName, namespaceUri, ownerDocument);
            attributes.append(a);
        }
        a.setValue(value);
    }

    /** A non-empty prefix bound to the namespace in scope, or else one that is not yet in use. */
    private String prefixFor(String namespaceUri) {
        // The first loop reuses any non-empty prefix already bound to the URI; with several such
        // prefixes, which one is taken follows the HashMap's order.
        Map<String, String> scope = inScopeNamespaces();
        for (Map.Entry<String, String> e : scope.entrySet()) {
            if (e.getKey().length() > 0 && e.getValue().equals(namespaceUri)) {
                return e.getKey();
            }
        }
        // Tries ns1, ns2 and so on, skipping names bound in scope or already used by this
        // element's attributes; with ns1 bound it returns ns2. The used names are finite, so the
        // loop ends.
        for (int i = 1; ; i++) {
            String p = "ns" + i;
            boolean used = scope.containsKey(p);
            for (XmlAttribute a : attributes.items) {
                used |= p.equals(a.getPrefix());
            }
            if (!used) {
                return p;
            }
        }
    }

    public void setAttributeValue(String name, String value) {
        setAttribute(name, value);
    }

    public XmlAttribute setAttributeNode(XmlAttribute attribute) {
        return attributes.append(attribute);
    }

    public void removeAttribute(String name) {
        attributes.removeNamedItem(name);
    }

    public void removeAttribute(String localName, String namespaceUri) {
        XmlAttribute a = attributes.getNamedItem(localName, namespaceUri);
        if (a != null) {
            attributes.remove(a);
        }
    }

    /** The prefix bound to a namespace in scope, or null. */
    public String lookupPrefix(String namespaceUri) {
        for (Map.Entry<String, String> e : inScopeNamespaces().entrySet()) {
            if (e.getValue().equals(namespaceUri)) {
                return e.getKey();
            }
        }
        return null;
    }

    public String lookupNamespace(String p) {
        return inScopeNamespaces().get(p == null ? "" : p);
    }

    /** Whether the element is written as &lt;a/&gt; when it has no children. */
    public boolean isEmpty() {
        // True only when there are no children and the flag is set.
        return children.isEmpty() && isEmpty;
    }

    public void setEmpty(boolean value) {
        isEmpty = value;
        // Setting the flag to true also discards all children.
        if (value) {
            removeAllChildren();
        }
    }

    /**
     * xmlns:p="u" binds p to u and xmlns="u" binds the empty prefix; this runs before writing, so
     * explicit declarations count as in scope and are not written twice.
     */
    void declareNamespaces(Map<String, String> scope) {
        for (XmlAttribute a : attributes.items) {
            if (a.getPrefix().equals("xmlns")) {
                scope.put(a.getLocalName(), a.getValue());
            } else if (a.getPrefix().length() == 0 && a.getLocalName().equals("xmlns")) {
                scope.put("", a.getValue());
            }
        }
    }

    @Override
    void writeMarkup(StringBuilder sb, Map<String, String> outerScope) {
        // A copy, so the bindings added here reach only this element's subtree and never its
        // siblings.
        HashMap<String, String> scope = new HashMap<String, String>(outerScope);
        declareNamespaces(scope);
        String name = getName();
        sb.append('<').append(name);
        for (XmlAttribute a : attributes.items) {
            sb.append(' ');
            a.writeMarkup(sb, scope);
        }
        String ownBinding = scope.get(prefix);
        // Declares the element's own namespace when its prefix is bound elsewhere or, if unbound,
        // when the namespace is non-empty; the xml prefix is never declared. An unprefixed element
        // in no namespace under a default namespace "d" gets xmlns="".
        if (!prefix.equals("xml") && !(ownBinding == null ? namespaceUri.length() == 0 : ownBinding.equals(namespaceUri))) {
            sb.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix).append("=\"").append(escape(namespaceUri, true)).append('"');
            scope.put(prefix, namespaceUri);
        }
        for (XmlAttribute a : attributes.items) {
            String p = a.getPrefix();
            // Skips attributes with no prefix, the xmlns and xml prefixes, no namespace, or a
            // prefix already bound to that URI; putting the binding into scope makes two
            // attributes sharing a prefix declare it only once.
            if (p.length() > 0 && !p.equals("xmlns") && !p.equals("xml") && a.getNamespaceURI().length() > 0
                    && !a.getNamespaceURI().equals(scope.get(p))) {
                sb.append(" xmlns:").append(p).append("=\"").append(escape(a.getNamespaceURI(), true)).append('"');
                scope.put(p, a.getNamespaceURI());
            }
        }
        // The same test as isEmpty.
        if (children.isEmpty() && isEmpty) {
            sb.append(" />");
            return;
        }
        sb.append('>');
        for (XmlNode c : children) {
            c.writeMarkup(sb, scope);
        }
        sb.append("</").append(name).append('>');
    }
}
