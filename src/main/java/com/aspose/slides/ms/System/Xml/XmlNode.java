/*
 * Keeps an in-memory XML tree in which each node holds its owner document, a parent link and an
 * ordered child list. insertBefore, also reached through appendChild, links a child in: it
 * detaches the child from its old parent, spreads a fragment's children and refuses to make a node
 * its own descendant. getInnerText builds text by recursing through appendText. getInnerXml and
 * getOuterXml hand the abstract writeMarkup a map of prefix bindings that inScopeNamespaces
 * gathers from the root down. setInnerXml wraps markup in a temporary element that redeclares
 * those bindings, then lets the owner document read the parsed children into this node.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A node of an XML document tree (the .NET XmlNode): name parts, value, parent and children,
 * and the node's markup (outer and inner XML). Node types follow XmlNodeType as in
 * {@link XmlReader}; 9 is a document and 11 a document fragment.
 */
public abstract class XmlNode implements Iterable<XmlNode>, DocumentNode {
    public static final int DOCUMENT = 9;
    public static final int DOCUMENT_FRAGMENT = 11;

    /**
     * Set by the constructor and reassigned by insertBefore to the new parent's document. A
     * document node has it null and stands for itself (see setInnerXml).
     */
    XmlDocument ownerDocument;
    /**
     * Null for a detached node or a root. The sibling getters and inScopeNamespaces rely on it
     * matching the parent's children list.
     */
    XmlNode parent;
    /**
     * Document order of the children. Kept in step with each child's parent field by insertBefore,
     * removeChild and removeAllChildren.
     */
    final ArrayList<XmlNode> children = new ArrayList<XmlNode>();
    /**
     * The name parts start as empty strings rather than null, so getName and the namespace
     * comparisons in get_Item need no null checks.
     */
    String prefix = "";
    String localName = "";
    String namespaceUri = "";

    protected XmlNode(XmlDocument ownerDocument) {
        this.ownerDocument = ownerDocument;
    }

    public abstract int getNodeType();

    /** The qualified name (prefix:localName), or #text style names for character nodes. */
    public String getName() {
        // With prefix "a" and local name "b" this gives "a:b"; with an empty prefix it gives just
        // "b".
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    public String getLocalName() {
        return localName;
    }

    public String getPrefix() {
        return prefix;
    }

    /** Puts the node under another prefix of its namespace; null is the empty prefix. */
    public void setPrefix(String value) {
        prefix = value == null ? "" : value;
    }

    public String getNamespaceURI() {
        return namespaceUri;
    }

    public String getValue() {
        return null;
    }

    public void setValue(String value) {
        throw new InvalidOperationException("Cannot set a value on node type " + getNodeType() + ".");
    }

    public XmlDocument getOwnerDocument() {
        return ownerDocument;
    }

    public XmlNode getParentNode() {
        return parent;
    }

    public XmlNodeList getChildNodes() {
        // XmlNodeList copies the list, so later changes to this node's children do not show in a
        // list already returned.
        return new XmlNodeList(children);
    }

    public boolean hasChildNodes() {
        return !children.isEmpty();
    }

    public XmlNode getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public XmlNode getLastChild() {
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    public XmlNode getNextSibling() {
        if (parent == null) {
            return null;
        }
        // The position is searched in the parent's list on each call, so walking all siblings this
        // way costs time proportional to the square of their number.
        int i = parent.children.indexOf(this);
        return i >= 0 && i + 1 < parent.children.size() ? parent.children.get(i + 1) : null;
    }

    public XmlNode getPreviousSibling() {
        if (parent == null) {
            return null;
        }
        int i = parent.children.indexOf(this);
        // i > 0 also covers -1, which is returned when the node is not in its parent's list.
        return i > 0 ? parent.children.get(i - 1) : null;
    }

    /** The attributes of an element; null for other nodes. */
    /** The first child element with the given qualified name, or null. */
    public XmlElement get_Item(String name) {
        for (XmlNode child : children) {
            if (child instanceof XmlElement && child.getName().equals(name)) {
                return (XmlElement) child;
            }
        }
        return null;
    }

    /** The first child element with the given local name and namespace, or null. */
    public XmlElement get_Item(String localName, String namespaceUri) {
        // A null namespace is matched as the empty namespace, the way child names store "no
        // namespace".
        String ns = namespaceUri == null ? "" : namespaceUri;
        for (XmlNode child : children) {
            if (child instanceof XmlElement && child.localName.equals(localName) && child.namespaceUri.equals(ns)) {
                return (XmlElement) child;
            }
        }
        return null;
    }

    public XmlAttributeCollection getAttributes() {
        return null;
    }

    public Iterator<XmlNode> iterator() {
        // Iterates over a copy, so the loop body may append or remove children of this node
        // without a ConcurrentModificationException.
        return new ArrayList<XmlNode>(children).iterator();
    }

    /**
     * Defaults to refusing children; node types that hold children return true, and insertBefore
     * and setInnerXml check it first.
     */
    protected boolean canHaveChildren() {
        return false;
    }

    /** Adds a node as the last child (a fragment adds its children); the node leaves its old parent. */
    public XmlNode appendChild(XmlNode child) {
        return insertBefore(child, null);
    }

    public XmlNode insertBefore(XmlNode child, XmlNode reference) {
        if (!canHaveChildren()) {
            throw new InvalidOperationException("This node type does not allow child nodes.");
        }
        // A fragment is never inserted itself; its children go in one by one before the same
        // reference. Each insert removes the child from the fragment, so the loop walks a copy and
        // the fragment ends up empty.
        if (child.getNodeType() == DOCUMENT_FRAGMENT) {
            for (XmlNode c : new ArrayList<XmlNode>(child.children)) {
                insertBefore(c, reference);
            }
            return child;
        }
        // Walks up from this node, including this node itself, so inserting a node under itself or
        // under one of its descendants is refused before anything is moved.
        for (XmlNode p = this; p != null; p = p.parent) {
            if (p == child) {
                throw new ArgumentException("The new child element is an ancestor of the parent element.");
            }
        }
        // The child is detached before the index is taken. If it already sat before the reference
        // in this same list, the reference's index is then read after the shift.
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        // A null reference means appending. For example, with children [a, b], insertBefore(c, b)
        // finds index 1 and gives [a, c, b].
        int index = reference == null ? children.size() : children.indexOf(reference);
        if (index < 0) {
            throw new ArgumentException("The reference node is not a child of this node.");
        }
        children.add(index, child);
        child.parent = this;
        // A document's direct children are owned by the document itself. Deeper nodes take the
        // owner of their new parent.
        child.ownerDocument = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
        return child;
    }

    public XmlNode removeChild(XmlNode child) {
        // ArrayList.remove finds the node by equals and drops the first match; a node that is not
        // a child throws and nothing changes.
        if (!children.remove(child)) {
            throw new ArgumentException("The node to be removed is not a child of this node.");
        }
        // Only the parent link is cleared; the node keeps its owner document.
        child.parent = null;
        return child;
    }

    public void removeAllChildren() {
        // Clears every child's back link before emptying the list, so none of them still report
        // this node as parent.
        for (XmlNode c : children) {
            c.parent = null;
        }
        children.clear();
    }

    /** The concatenated text of the node and its descendants. */
    public String getInnerText() {
        StringBuilder sb = new StringBuilder();
        appendText(sb);
        return sb.toString();
    }

    /**
     * Depth-first, in child order. At this level a node adds only what its descendants add, so a
     * node with no children contributes nothing.
     */
    void appendText(StringBuilder sb) {
        for (XmlNode c : children) {
            c.appendText(sb);
        }
    }

    public void setInnerText(String text) {
        removeAllChildren();
        // Null or empty text leaves the node with no children at all, not with an empty text
        // child.
        if (text != null && text.length() > 0) {
            appendChild(new XmlCharacterData(ownerDocument, XmlReader.TEXT, text));
        }
    }

    /** The markup of the node's children. */
    public String getInnerXml() {
        StringBuilder sb = new StringBuilder();
        // Children are written against the bindings in scope at this node, including its own
        // declarations.
        Map<String, String> scope = inScopeNamespaces();
        for (XmlNode c : children) {
            c.writeMarkup(sb, scope);
        }
        return sb.toString();
    }

    /** Replaces the children with the nodes parsed from markup (namespaces in scope apply). */
    public void setInnerXml(String xml) {
        // Checked before removeAllChildren, so a node that cannot hold children is left unchanged.
        if (!canHaveChildren()) {
            throw new InvalidOperationException("Cannot set the inner XML of node type " + getNodeType() + ".");
        }
        removeAllChildren();
        if (xml == null || xml.length() == 0) {
            return;
        }
        // Builds a wrapper element carrying every binding in scope. For example, a scope of {"":
        // "urn:a", "p": "urn:p"} gives <x xmlns="urn:a" xmlns:p="urn:p">…</x>, so prefixes used in
        // the markup resolve while it is parsed.
        StringBuilder wrapper = new StringBuilder("<x");
        for (Map.Entry<String, String> e : inScopeNamespaces().entrySet()) {
            // The xml prefix is skipped because the reader binds it itself.
            if (e.getKey().equals("xml")) {
                continue;
            }
            wrapper.append(e.getKey().length() == 0 ? " xmlns" : " xmlns:" + e.getKey()).append("=\"")
                    .append(escape(e.getValue(), true)).append('"');
        }
        wrapper.append('>').append(xml).append("</x>");
        // A null owner means this node is the document, so it does the reading for itself.
        XmlDocument doc = ownerDocument != null ? ownerDocument : (XmlDocument) this;
        XmlReader reader = new XmlReader(wrapper.toString());
        // Positions the reader on the wrapper element, skipping anything before it. readChildren
        // then takes the wrapper's content into this node.
        reader.moveToContent();
        doc.readChildren(reader, this, true);
    }

    /** The markup of the node itself. */
    public String getOuterXml() {
        StringBuilder sb = new StringBuilder();
        // A detached node starts from an empty scope. Otherwise it starts from its parent's
        // bindings, so only what the parent's chain lacks has to be declared in the node's markup.
        Map<String, String> scope = parent == null ? new HashMap<String, String>() : parent.inScopeNamespaces();
        writeMarkup(sb, scope);
        return sb.toString();
    }

    /** Writes the node's markup. */
    public void writeTo(java.io.Writer writer) {
        try {
            writer.write(getOuterXml());
            // Flushed so the markup reaches the underlying output before returning. An IOException
            // is rethrown as the library's unchecked IOException.
            writer.flush();
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    /**
     * Writes the node through an XML writer, so the writer's formatting applies to its elements.
     * Elements and attributes go through the writer's namespace handling (a namespace not yet in
     * scope there is declared); other nodes are written as their markup.
     */
    public void writeTo(com.aspose.slides.internal.xml.XmlWriter writer) {
        int type = getNodeType();
        // A document or fragment has no start tag of its own, so only its children are written, in
        // order.
        if (type == DOCUMENT || type == DOCUMENT_FRAGMENT) {
            for (XmlNode child : new ArrayList<XmlNode>(children)) {
                child.writeTo(writer);
            }
            return;
        }
        if (!(this instanceof XmlElement)) {
            // Anything that is not an element (text, comment and so on) goes out as raw markup and
            // gets none of the writer's formatting.
            writer.writeRaw(getOuterXml());
            return;
        }
        // For an element in no namespace this passes null, unless the writer has a default
        // namespace in scope. In that case it passes "", which asks the writer for the empty
        // namespace explicitly.
        String ns = namespaceUri.length() == 0 && writer.lookupNamespace("") == null ? null : namespaceUri;
        writer.writeStartElement(prefix, localName, ns);
        XmlAttributeCollection attributes = getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            XmlAttribute a = attributes.item(i);
            if (a.isNamespaceDeclaration()) {
                // A namespace declaration is copied only when the writer does not already bind
                // that prefix to the same URI. xmlns="u" is checked against the writer's default
                // binding, and xmlns:p="u" against its binding for p.
                if (!a.getValue().equals(writer.lookupNamespace(a.getPrefix().length() == 0 ? "" : a.getLocalName()))) {
                    writer.writeAttributeString(a.getName(), a.getValue());
                }
            } else {
                String ans = a.getNamespaceURI();
                // An attribute in no namespace is passed with null as its namespace.
                writer.writeAttributeString(a.getPrefix(), a.getLocalName(), ans.length() == 0 ? null : ans, a.getValue());
            }
        }
        for (XmlNode child : new ArrayList<XmlNode>(children)) {
            child.writeTo(writer);
        }
        writer.writeEndElement();
    }

    /**
     * Writes the node's own markup into sb. scope holds the prefix-to-URI bindings already in
     * effect where the node is written.
     */
    abstract void writeMarkup(StringBuilder sb, Map<String, String> scope);

    /** Prefix to namespace bindings declared on this node and its ancestors. */
    Map<String, String> inScopeNamespaces() {
        // The chain is built root first, so each element's declarations are applied after its
        // ancestors'. A prefix redeclared nearer the node therefore overrides the outer binding.
        ArrayList<XmlNode> chain = new ArrayList<XmlNode>();
        for (XmlNode n = this; n != null; n = n.parent) {
            chain.add(0, n);
        }
        HashMap<String, String> scope = new HashMap<String, String>();
        for (XmlNode n : chain) {
            if (n instanceof XmlElement) {
                ((XmlElement) n).declareNamespaces(scope);
            }
        }
        return scope;
    }

    /**
     * Escapes &, < and > always, and carriage return always as &#xD;, because the reader turns a
     * raw \r into \n. In attribute mode it also escapes the quote, newline and tab, so that
     * attribute normalization does not turn them into spaces. For example, a"b plus a newline
     * becomes a&quot;b&#xA; in an attribute.
     */
    static String escape(String s, boolean attribute) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append(attribute ? "&quot;" : "\"");
                    break;
                case '\n':
                    sb.append(attribute ? "&#xA;" : "\n");
                    break;
                case '\r':
                    sb.append("&#xD;");
                    break;
                case '\t':
                    sb.append(attribute ? "&#x9;" : "\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
