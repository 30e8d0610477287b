package com.aspose.slides.internal.navigation;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a set of nodes. {@link #hasNode()} moves to the next node and tells whether there was
 * one; {@link #getNode()} is then the node it stands on and {@link #getPosition()} its 1-based
 * position.
 */
public abstract class XPathNodeIterator implements Iterable<XPathNode> {
    public abstract boolean hasNode();

    /** The current node, or null before the first {@link #hasNode()}. */
    public abstract XPathNode getNode();

    public abstract int getPosition();

    /** An independent iterator at the same place. */
    public abstract XPathNodeIterator copy();

    /** The number of nodes, counted on a copy so this iterator does not move. */
    public int count() {
        XPathNodeIterator c = copy();
        int n = c.getPosition();
        while (c.hasNode()) {
            n++;
        }
        return n;
    }

    /** The remaining nodes, each as its own navigator. */
    @Override
    public Iterator<XPathNode> iterator() {
        final XPathNodeIterator source = copy();
        return new Iterator<XPathNode>() {
            private Boolean ahead;

            @Override
            public boolean hasNext() {
                if (ahead == null) {
                    ahead = source.hasNode();
                }
                return ahead;
            }

            @Override
            public XPathNode next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ahead = null;
                return source.getNode().copy();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
