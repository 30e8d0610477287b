package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.BrushValue;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;

/** A group drawn with a shadow: the shadow's offset, the group's bounds corner and its brush. */
public class GroupNode extends RenderNode {
    private final Slot offset;
    private final Slot bounds;
    private final ShadowNode shadow;

    public GroupNode(PointF2 offset, PointF2 bounds, BrushValue shadowBrush) {
        this.offset = new Slot(offset);
        this.bounds = new Slot(bounds);
        this.shadow = new ShadowNode(shadowBrush);
    }

    public Slot getOffset() {
        return offset;
    }

    public Slot getBounds() {
        return bounds;
    }

    public ShadowNode getShadow() {
        return shadow;
    }
}
