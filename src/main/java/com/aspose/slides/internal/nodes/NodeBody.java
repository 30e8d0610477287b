package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The geometric body of a node: its bounds, the integer rectangle that is pending for drawing
 * (renderers change it in place) and the slot holder of its position.
 */
public class NodeBody {
    private final RectangleF bounds;
    private final RectangleConverter pendingRef;
    private final SlotHolder<Slot> holder;

    public NodeBody(RectangleF bounds, Slot slot) {
        this.bounds = bounds.copy();
        this.pendingRef = RectangleConverter.round(bounds);
        this.holder = new SlotHolder<Slot>(slot);
    }

    public RectangleF getBounds() {
        return bounds;
    }

    /** The pending rectangle itself, not a copy: changes made through it stay on the body. */
    public RectangleConverter getPendingRef() {
        return pendingRef;
    }

    public SlotHolder<Slot> getHolder() {
        return holder;
    }
}
