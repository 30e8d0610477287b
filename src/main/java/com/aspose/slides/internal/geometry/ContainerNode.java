/*
 * Keeps an ordered list of child nodes and sets each child's parent link as it is added or
 * removed. The short-named methods at the end call addChild, getChild, getChildCount or
 * clearChildren.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

abstract public class ContainerNode extends Node2 {
    private final List<Node2> children = new List<Node2>();

    /**
     * Children keep their parent link after clearing; only removeChild resets it to null.
     */
    public final void clearChildren() {
        children.clear();
    }

    public final int getChildCount() {
        return children.size();
    }

    /**
     * Returns the new child's index, so the first child gets 0. The same node can be added twice
     * and then has two entries.
     */
    public final int addChild(Node2 value) {
        value.setParent(this);
        children.addItem(value);
        return children.size() - 1;
    }

    public final Node2 getChild(int index) {
        // An index at or past the count gives null instead of an error.
        return children.size() > index ? children.get_Item(index) : null;
    }

    /**
     * This is the live list, and nodes added to it directly get no parent link.
     */
    public final List<Node2> getChildren() {
        return children;
    }

    public final void removeChild(Node2 child) {
        int index = children.indexOf(child);
        if (index != -1) {
            child.setParent(null);
            children.removeAt(index);
        }
    }

    /** Same as addChild. */
    public final int add(Node2 value) {
        return addChild(value);
    }

    /** Same as getChild. */
    public final Node2 get(int index) {
        return getChild(index);
    }

    public final Node2 getItem(int index) {
        return getChild(index);
    }

    /** Same as getChildCount. */
    public final int getCount() {
        return getChildCount();
    }

    public final void clear() {
        clearChildren();
    }

    /** Same as addChild. */
    public final void attach(Node2 value) {
        addChild(value);
    }

    /** Same as addChild. */
    public final void addNode(Node2 value) {
        addChild(value);
    }
}
