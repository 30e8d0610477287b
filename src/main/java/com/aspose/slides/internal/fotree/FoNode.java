package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.parser.ParseContext;

/**
 * A node of the formatting-object tree. A node is created under its parent, gets its properties
 * in {@link #bind}, its children through {@link #validateChildNode} and {@link #addChildNode}, and
 * is told when it starts and ends. Problems go to the root's {@link FoEventProducer}.
 */
public abstract class FoNode {
    public static final String FO_NAMESPACE = "http://www.w3.org/1999/XSL/Format";

    private final FoNode parent;
    private final List<FoNode> childNodes = new List<FoNode>();
    private String locator = "";

    protected FoNode(FoNode parent) {
        this.parent = parent;
    }

    public final FoNode getParent() {
        return parent;
    }

    public abstract String getLocalName();

    /** The id of the element kind, e.g. 53 for page-sequence. */
    public abstract int getNameId();

    /** The element name with the fo prefix, e.g. "fo:flow". */
    public String getElementName() {
        return "fo:" + getLocalName();
    }

    /** Where the element stands in its source, for messages. */
    public final String getLocator() {
        return locator;
    }

    public final void setLocator(String value) {
        locator = value == null ? "" : value;
    }

    /** The root of the tree this node is in, or null when it is not under a root. */
    public FoRoot getRoot() {
        FoNode node = this;
        while (node != null && !(node instanceof FoRoot)) {
            node = node.parent;
        }
        return (FoRoot) node;
    }

    public FoEventProducer getEventProducer() {
        return getRoot().getEventProducer();
    }

    public FoEventHandler getHandler() {
        return getRoot().getHandler();
    }

    public final List<FoNode> getChildNodes() {
        return childNodes;
    }

    public void bind(PropertyList properties) {
    }

    public void startOfNode() {
    }

    public void endOfNode() {
    }

    /** Checks a child before it is created; the default accepts none from the FO namespace. */
    public void validateChildNode(ParseContext context, String namespaceUri, String localName) {
        if (FO_NAMESPACE.equals(namespaceUri)) {
            reportInvalidChild(context, namespaceUri, localName);
        }
    }

    public void addChildNode(FoNode child) {
        childNodes.addItem(child);
    }

    protected final void reportMissingChildElement(String contentModel) {
        getEventProducer().reportMissingChildElement(this, getElementName(), contentModel, getLocator());
    }

    protected final void reportTooManyNodes(ParseContext context, String offending) {
        getEventProducer().reportTooManyNodes(this, getElementName(), offending, getLocator());
    }

    protected final void reportNodesOutOfOrder(ParseContext context, String tooLate, String tooEarly) {
        getEventProducer().reportNodesOutOfOrder(this, getElementName(), tooLate, tooEarly, getLocator());
    }

    protected final void reportInvalidChild(ParseContext context, String namespaceUri, String localName) {
        getEventProducer().reportInvalidChild(this, getElementName(), namespaceUri, localName, getLocator());
    }

    protected final void reportMissingProperty(String propertyName) {
        getEventProducer().reportMissingProperty(this, getElementName(), propertyName, getLocator());
    }
}
