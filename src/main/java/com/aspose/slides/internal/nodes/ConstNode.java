/*
 * Wraps a constant rectangle in a node body, which copies the bounds, rounds them to an integer
 * rectangle and slots their top-left corner.
 */
package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleF;

/** A constant rectangle. */
public class ConstNode extends RenderNode {
    private final NodeBody body;

    public ConstNode(RectangleF bounds) {
        this.body = new NodeBody(bounds, new Slot(new PointF2(bounds.getX(), bounds.getY())));
    }

    public NodeBody getBody() {
        return body;
    }
}
