/*
 * Describes a fill: canvas key and shape go to the base node, the bounds become a body slotted at
 * their top-left corner, and the brush sits in a holder.
 */
package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.BrushValue;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleF;

/** Fills its shape (or its body's rectangle) with a brush. */
public class FillNode extends CanvasNode {
    private final NodeBody body;
    private final SlotHolder<BrushValue> holder;

    public FillNode(Object canvasKey, NodeShape shape, RectangleF bounds, BrushValue brush) {
        super(canvasKey, shape);
        this.body = new NodeBody(bounds, new Slot(new PointF2(bounds.getX(), bounds.getY())));
        // The holder lets the brush be replaced later through setSlot.
        this.holder = new SlotHolder<BrushValue>(brush);
    }

    public NodeBody getBody() {
        return body;
    }

    public SlotHolder<BrushValue> getHolder() {
        return holder;
    }
}
