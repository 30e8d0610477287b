/*
 * Places an element at one point: its body gets a zero-size rectangle and a slot, both at that
 * point.
 */
package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleF;

/** An element drawn to the position held by its body. */
public class DrawItemNode extends RenderNode {
    private final NodeBody body;

    public DrawItemNode(PointF2 position) {
        // Example: position (5, 7) gives bounds (5, 7, 0, 0).
        this.body = new NodeBody(new RectangleF(position.getX(), position.getY(), 0, 0), new Slot(position));
    }

    public NodeBody getBody() {
        return body;
    }
}
