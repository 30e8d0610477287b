package com.aspose.slides.internal.pagelabels;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A node of the logical structure of a tagged PDF: a structure type such as /P, /Figure or /Link,
 * its children, and for figures the alternate text and box. Ids are handed out by the root in
 * creation order.
 */
public class StructureNode {
    private final StructureNode parent;
    private final StructureNode root;
    private final String name;
    private final int id;
    private final List<StructureNode> children = new List<StructureNode>();
    private int nextId;
    private String text;
    private String altText;
    private RectangleF bounds;
    private int objectId = -1;
    private String attribute;

    /** A root node (e.g. the document node). */
    public StructureNode(String name) {
        this.parent = null;
        this.root = this;
        this.name = name;
        this.id = nextId++;
    }

    private StructureNode(StructureNode parent, String name) {
        this.parent = parent;
        this.root = parent.root;
        this.name = name;
        this.id = root.nextId++;
        parent.children.addItem(this);
    }

    public final int getId() { return id; }
    public final String getName() { return name; }
    public final StructureNode getParent() { return parent; }
    public final List<StructureNode> getChildren() { return children; }
    public final String getText() { return text; }
    public final String getAltText() { return altText; }
    public final RectangleF getBounds() { return bounds; }
    /** The language of the node's content (its /Lang entry), or null. */
    public final String getAttribute() { return attribute; }
    public final void setAttribute(String value) { attribute = value; }
    /** The annotation a /Link node refers to, or -1. */
    public final int getObjectId() { return objectId; }

    /** A new child of the given structure type holding the text. */
    public final StructureNode addChild(String tag, String text) {
        StructureNode child = new StructureNode(this, tag);
        child.text = text;
        return child;
    }

    /** A new /Link child for the link annotation with this object id. */
    public final StructureNode addLinkNode(int annotationObjectId) {
        StructureNode child = new StructureNode(this, "/Link");
        child.objectId = annotationObjectId;
        return child;
    }

    /** A new /Figure child with its alternate text and bounding box. */
    public final StructureNode addFigure(String altText, RectangleF bounds) {
        StructureNode child = new StructureNode(this, "/Figure");
        child.altText = altText;
        child.bounds = bounds;
        return child;
    }

    /** The last child of this type, created when there is none yet. */
    public final StructureNode getStructNode(String tag) {
        for (int i = children.size() - 1; i >= 0; i--) {
            StructureNode c = children.get_Item(i);
            if (tag.equals(c.name)) {
                return c;
            }
        }
        return new StructureNode(this, tag);
    }
}
