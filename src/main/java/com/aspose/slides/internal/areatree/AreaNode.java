package com.aspose.slides.internal.areatree;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fotree.FoNode;

/**
 * A node of the area tree: the area a formatting object generates, under the area of its parent.
 */
public class AreaNode {
    private final FoNode source;
    private final AreaNode parent;
    private final List<AreaNode> children = new List<AreaNode>();

    /** Creates the area of source and, when parent is given, adds it to the parent's children. */
    public AreaNode(FoNode source, AreaNode parent) {
        this.source = source;
        this.parent = parent;
        if (parent != null) {
            parent.children.addItem(this);
        }
    }

    public final FoNode getSource() {
        return source;
    }

    public final AreaNode getParent() {
        return parent;
    }

    public final List<AreaNode> getChildren() {
        return children;
    }
}
