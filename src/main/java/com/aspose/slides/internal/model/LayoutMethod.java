package com.aspose.slides.internal.model;

/**
 * How an item is laid out: the node that holds this method and, when the method wraps another one
 * from a deeper level, that owner method. getNode(0) is this holder, getNode(1) the owner's holder
 * and so on.
 */
public class LayoutMethod {
    private final Object holder;
    private final LayoutMethod owner;

    public LayoutMethod(Object holder, LayoutMethod owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public final Object getHolder() {
        return holder;
    }

    /** The wrapped method one level deeper, or null for the innermost one. */
    public final LayoutMethod getOwner() {
        return owner;
    }

    /** The holder level steps down the owner chain, or null when the chain is shorter. */
    public final Object getNode(int level) {
        LayoutMethod m = this;
        for (int i = 0; i < level && m != null; i++) {
            m = m.owner;
        }
        return m == null ? null : m.holder;
    }

    /** How many methods the chain holds, this one included. */
    public final int getDepth() {
        int d = 0;
        for (LayoutMethod m = this; m != null; m = m.owner) {
            d++;
        }
        return d;
    }
}
