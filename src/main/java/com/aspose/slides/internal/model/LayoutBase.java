package com.aspose.slides.internal.model;

import com.aspose.slides.internal.style.LayoutOptions;

/**
 * Base of layout nodes: their options, the source of their items, and how they wrap the methods
 * of items coming up from deeper nodes.
 */
public abstract class LayoutBase {
    private final LayoutOptions options;
    private NodeSource source;

    protected LayoutBase(LayoutOptions options) {
        this.options = options;
    }

    public final LayoutOptions getOptions() {
        return options;
    }

    /** The items of this node, or null before a source is set. */
    public final NodeSource getSource() {
        return source;
    }

    protected final void setSource(NodeSource value) {
        source = value;
    }

    /** The method items get when they are routed back through this node. */
    protected LayoutMethod createMethod(Callback callback) {
        return callback;
    }
}
