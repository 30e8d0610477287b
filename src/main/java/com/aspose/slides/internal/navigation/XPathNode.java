package com.aspose.slides.internal.navigation;

/**
 * A cursor on a node of an XML tree that an XPath query walks. The moveTo methods move the cursor
 * and return false, without moving, when there is no such node; {@link #copy()} gives an
 * independent cursor on the same node.
 * <p>
 * Node types: 0 root, 1 element, 2 attribute, 3 namespace, 4 text, 5 significant whitespace, 6
 * whitespace, 7 processing instruction, 8 comment; 9 stands for any type in the select methods.
 */
public abstract class XPathNode implements XPathNavigable {
    public static final int ROOT = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int TEXT = 4;
    public static final int WHITESPACE = 6;
    public static final int ALL = 9;

    public abstract int nodeType();

    public abstract String getLocalName();

    public abstract String getNamespaceUri();

    /** The text of the node (for an element, of all its text descendants). */
    public abstract String getValue();

    public abstract XPathNode copy();

    /** Whether both cursors stand on the same node. */
    public abstract boolean isSameNode(XPathNode other);

    public abstract boolean moveToParent();

    public abstract boolean moveToNext();

    public abstract boolean moveToFirstChild();

    public abstract boolean moveToFirstAttribute();

    public abstract boolean moveToNextAttribute();

    @Override
    public XPathNode createNavigator() {
        return copy();
    }

    /** Whether the node has the given type; {@link #ALL} matches any, text matches whitespace too. */
    public final boolean isOfType(int type) {
        int own = nodeType();
        if (type == ALL) {
            return true;
        }
        if (type == TEXT) {
            return own >= TEXT && own <= WHITESPACE;
        }
        return own == type;
    }

    /** Whether the node is an element with the given local name and namespace. */
    public final boolean isElement(String localName, String namespaceUri) {
        return nodeType() == ELEMENT && localName.equals(getLocalName())
            && (namespaceUri == null ? "" : namespaceUri).equals(getNamespaceUri() == null ? "" : getNamespaceUri());
    }

    /** The children of the given type. */
    public XPathNodeIterator selectAxis(int type) {
        return new NodeWalker(this, type, null, null, false, false);
    }

    /** The child elements with the given name. */
    public XPathNodeIterator selectNamed(String localName, String namespaceUri) {
        return new NodeWalker(this, ELEMENT, localName, namespaceUri, false, false);
    }

    /** The descendants of the given type in document order, this node first when includeSelf. */
    public XPathNodeIterator selectAxisOrdered(int type, boolean includeSelf) {
        return new NodeWalker(this, type, null, null, true, includeSelf);
    }

    /** The descendant elements with the given name in document order, this node first when includeSelf. */
    public XPathNodeIterator selectNamedOrdered(String localName, String namespaceUri, boolean includeSelf) {
        return new NodeWalker(this, ELEMENT, localName, namespaceUri, true, includeSelf);
    }

    @Override
    public String toString() {
        return getValue();
    }

    /** Walks the children, or the whole subtree, of a node and keeps the matching ones. */
    private static final class NodeWalker extends XPathNodeIterator {
        private final int type;
        private final String localName;
        private final String namespaceUri;
        private final boolean deep;
        private final boolean includeSelf;
        private XPathNode cursor;
        private int level;
        private boolean started;
        private boolean finished;
        private int position;

        NodeWalker(XPathNode start, int type, String localName, String namespaceUri, boolean deep, boolean includeSelf) {
            this.cursor = start.copy();
            this.type = type;
            this.localName = localName;
            this.namespaceUri = namespaceUri;
            this.deep = deep;
            this.includeSelf = includeSelf;
        }

        private NodeWalker(NodeWalker other) {
            this(other.cursor, other.type, other.localName, other.namespaceUri, other.deep, other.includeSelf);
            level = other.level;
            started = other.started;
            finished = other.finished;
            position = other.position;
        }

        private boolean matches() {
            return localName != null ? cursor.isElement(localName, namespaceUri) : cursor.isOfType(type);
        }

        private boolean advance() {
            if (!deep) {
                if (level == 0) {
                    if (!cursor.moveToFirstChild()) {
                        return false;
                    }
                    level = 1;
                    return true;
                }
                return cursor.moveToNext();
            }
            if (cursor.moveToFirstChild()) {
                level++;
                return true;
            }
            while (level > 0) {
                if (cursor.moveToNext()) {
                    return true;
                }
                cursor.moveToParent();
                level--;
            }
            return false;
        }

        @Override
        public boolean hasNode() {
            if (finished) {
                return false;
            }
            if (!started) {
                started = true;
                if (deep && includeSelf && matches()) {
                    position++;
                    return true;
                }
            }
            while (advance()) {
                if (matches()) {
                    position++;
                    return true;
                }
            }
            finished = true;
            return false;
        }

        @Override
        public XPathNode getNode() {
            return started && !finished && position > 0 ? cursor : null;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public XPathNodeIterator copy() {
            return new NodeWalker(this);
        }
    }
}
