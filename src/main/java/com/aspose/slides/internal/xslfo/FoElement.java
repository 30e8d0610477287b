package com.aspose.slides.internal.xslfo;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.areatree.AreaNode;
import com.aspose.slides.internal.fotree.FoNode;
import com.aspose.slides.internal.fotree.FoObject;

/**
 * A formatting object that takes part in layout: it contributes an area, under which its child
 * elements put theirs.
 */
public abstract class FoElement extends FoObject {
    protected FoElement(FoNode parent) {
        super(parent);
    }

    /** The number of the first page; the parent element's when this element sets none. */
    public int getInitialPageNumber() {
        return getParent() instanceof FoElement ? ((FoElement) getParent()).getInitialPageNumber() : 0;
    }

    /**
     * Pushes the area of this element, created under column, and then the areas of its child
     * elements; returns the queue.
     */
    protected Stack<AreaNode> collectLayoutItems(Stack<AreaNode> queue, AreaNode column) {
        AreaNode area = new AreaNode(this, column);
        queue.push(area);
        for (int i = 0; i < getChildNodes().size(); i++) {
            FoNode child = getChildNodes().get_Item(i);
            if (child instanceof FoElement) {
                queue = ((FoElement) child).collectLayoutItems(queue, area);
            }
        }
        return queue;
    }
}
