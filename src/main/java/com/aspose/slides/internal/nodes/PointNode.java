package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;

/** An end point of a path or shape node; its shape is the slot at that point. */
public class PointNode extends RenderNode {
    private final Slot shape;

    public PointNode(PointF2 point) {
        this.shape = new Slot(point);
    }

    public Slot getShape() {
        return shape;
    }
}
