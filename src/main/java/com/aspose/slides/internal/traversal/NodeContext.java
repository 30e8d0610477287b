package com.aspose.slides.internal.traversal;

import com.aspose.slides.internal.context.VisitContext;
import com.aspose.slides.internal.geometry.Node2;

/**
 * The scope a single node is visited in when it is handed to a walker on its own rather than
 * reached from its container: the container it belongs to (null for a top-level node).
 */
public class NodeContext implements VisitContext {
    private final Node2 container;

    public NodeContext(Node2 container) {
        this.container = container;
    }

    public final Node2 getContainer() {
        return container;
    }
}
